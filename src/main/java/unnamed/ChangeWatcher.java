/*
 * A TextWatcher whose constructor ignores the EditText it receives and whose before, on and after
 * change callbacks return without doing anything, so attaching it leaves the text's behavior
 * unchanged.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class ChangeWatcher implements TextWatcher {
  public ChangeWatcher(final EditText editText) {
  }

  @Override
  public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
  }

  @Override
  public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
  }

  @Override
  public void afterTextChanged(final Editable s) {
  }
}
