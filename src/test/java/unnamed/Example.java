/*
 * Runs three MultiKindHolder uses once and prints the results. A map client over the in-process
 * MapService moves the camera and reads it back, a holder takes two values under one CacheKey and
 * then calls pollLeastRecent, and the record encoder reports its output length.
 */
package unnamed;

import com.google.android.gms.maps.internal.MapService;
import com.google.android.gms.maps.model.CameraPosition;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Run with: mvn -q test -Dtest=Example
@RunWith(RobolectricTestRunner.class)
public class Example {
  /**
   * A key whose recycle does nothing and whose toString gives "key", so the printed holder stays
   * readable.
   */
  static final class Key implements CacheKey {
    @Override
    public void recycle() {
    }

    @Override
    public String toString() {
      return "key";
    }
  }

  @Test
  public void run() {
    final MultiKindHolder map = new MultiKindHolder(new MapDelegate(new MapService(), MapService.DESCRIPTOR, 0));
    map.moveCamera(new CameraUpdateHolder(new RemoteWrapper(new CameraPosition(51.5, -0.12, 10))));
    final CameraPosition position = map.getCameraPosition();
    System.out.println("camera: " + position.latitude + ", " + position.longitude + " zoom " + position.zoom);

    final MultiKindHolder groups = new MultiKindHolder(27);
    final Key key = new Key();
    groups.putToList(key, "first");
    groups.putToList(key, "second");
    System.out.println("took " + groups.pollLeastRecent(key) + ", left " + groups);

    final RecordData record = new RecordData("urn:test", "1", 5000, 42, new byte[] {1, 2, 3});
    System.out.println("record: " + new MultiKindHolder(11).serialize(record).length + " bytes");
  }
}
