/*
 * Drives a MultiKindHolder map client against a MapService Binder in the same process and checks
 * both ends. Client calls must arrive as transactions that the service records in its public
 * fields, and replies must come back as positions, holder objects or nulls. JUnit creates a new
 * instance for each test, so each test gets a fresh service and client.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.maps.internal.MapService;
import com.google.android.gms.maps.model.CameraPosition;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapClientTest {
  private final MapService service = new MapService();
  /**
   * The delegate carries MapService's descriptor, which the service enforces on each call it
   * handles, so another string would make those calls fail.
   */
  private final MultiKindHolder map = new MultiKindHolder(new MapDelegate(service, MapService.DESCRIPTOR, 0));

  /**
   * The service reads the update by casting the binder back to RemoteWrapper, which works only
   * because both ends share this process.
   */
  private static CameraUpdateHolder update(final double latitude) {
    return new CameraUpdateHolder(new RemoteWrapper(new CameraPosition(latitude, 2, 3)));
  }

  @Test
  public void cameraUpdatesComeBackAsThePosition() {
    // A new service has no camera, and the null it writes comes back as a null position.
    assertNull(map.getCameraPosition());
    map.moveCamera(update(1));
    assertEquals(1, map.getCameraPosition().latitude, 0);
    map.animateCamera(update(4));
    assertEquals(4, map.getCameraPosition().latitude, 0);
    map.animateCameraMs(update(5), 300);
    final CameraPosition position = map.getCameraPosition();
    assertEquals(5, position.latitude, 0);
    assertEquals(2, position.longitude, 0);
    assertEquals(3, position.zoom, 0);
    // animateCameraMs also sends the duration, and the service keeps it.
    assertEquals(300, service.animationMillis);
  }

  @Test
  public void mapObjectsWrapTheServiceBinders() {
    assertNotNull(map.getProjection().delegate.asBinder());
    final UiSettingsHolder settings = map.getUiSettings();
    assertNotNull(settings.delegate.asBinder());
    // A second call returns the same holder object, so the client keeps the first one.
    assertSame(settings, map.getUiSettings());

    // With no indoor building set, the reply binder is null, and the client gives null rather than
    // an empty holder.
    assertNull(map.getIndoorBuilding());
    service.indoorBuilding = new Binder();
    assertSame(service.indoorBuilding, map.getIndoorBuilding().delegate.asBinder());

    assertNotNull(map.addTileOverlay(new TileOverlaySpec(2.5f, true)).delegate.asBinder());
    assertEquals(2.5f, service.tileOverlay.zIndex, 0);
    assertTrue(service.tileOverlay.visible);
  }

  @Test
  public void settingsReachTheService() {
    map.setTrafficEnabled(true);
    map.setBuildingsEnabled(true);
    map.setPadding(1, 2, 3, 4);
    map.setLocationSource(new LocationSourceHolder("gps"));
    assertTrue(service.trafficEnabled);
    assertTrue(service.buildingsEnabled);
    assertArrayEquals(new int[] {1, 2, 3, 4}, service.padding);
    assertEquals("gps", service.locationSource.name);
  }

  @Test
  public void listenersAreHeldAndCleared() {
    final CameraListener listener = new CameraListener() { };
    final InfoWindowClickListener click = new InfoWindowClickListener() { };
    map.setListener(listener);
    map.setInfoWindowClickListener(click);
    assertSame(listener, service.cameraListener);
    assertSame(click, service.infoWindowClickListener);
    map.setListener(null);
    assertNull(service.cameraListener);
  }

  @Test
  public void nullArgumentsAndRemoteFailuresAreRefused() {
    final NullPointerException noSpec = assertThrows(NullPointerException.class, () -> map.addTileOverlay(null));
    // Null arguments are refused on the client side with these exact messages.
    assertEquals("TileOverlayOptions must not be null.", noSpec.getMessage());
    final NullPointerException noUpdate = assertThrows(NullPointerException.class, () -> map.moveCamera(null));
    assertEquals("CameraUpdate must not be null.", noUpdate.getMessage());

    final Binder failing = new Binder() {
      @Override
      protected boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
          throws RemoteException {
        throw new RemoteException("dead");
      }
    };
    final MultiKindHolder broken = new MultiKindHolder(new MapDelegate(failing, MapService.DESCRIPTOR, 0));
    // A RemoteException from the binder comes out as an unchecked RuntimeException, with the
    // RemoteException as its cause.
    final RuntimeException error = assertThrows(RuntimeException.class, broken::getCameraPosition);
    assertTrue(error.getCause() instanceof RemoteException);
  }
}
