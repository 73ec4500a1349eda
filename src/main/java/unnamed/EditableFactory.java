package unnamed;

import android.text.Editable;

// The one factory that every edit text shares.
public final class EditableFactory extends Editable.Factory {
  public static final Object LOCK = new Object();
  public static volatile EditableFactory instance;
  public static Class watcherClass;
}
