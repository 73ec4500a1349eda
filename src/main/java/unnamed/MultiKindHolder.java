/*
 * Packs many unrelated behaviours into one class, where the integer kind decides how the two
 * untyped slots, primary and secondary, are used. The kind-only constructor fills the slots for
 * the set, lock, stream, snapshot, sparse-array and grouped-map layouts, and the other
 * constructors store caller objects directly. Each method casts the slots to the types it expects,
 * so calling a method on a holder built for a different layout fails with ClassCastException. The
 * behaviours include a grouped linked map used as a recycling pool, map-delegate wrappers that
 * marshal Parcels and call numbered transactions, lifecycle forwarding to a parent fragment
 * registry, record serialization through a reused byte buffer, and a protobuf extension writer
 * driven by a stored iterator. onResult, onError and toString switch on kind directly.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.maps.model.CameraPosition;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The slots are plain Object and every collection is cast from them, so raw-type and unchecked
 * warnings are silenced for the whole class.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MultiKindHolder
  implements
    Callback,
    SpanFilter,
    TimeSource,
    ValueSource,
    UriParser,
    FailureListener
{
  // Fixed at construction. It selects the slot layout and the branch taken in onResult, onError
  // and toString. Constructors without a kind parameter set it themselves, for example 25 for a
  // map delegate, 19 for a fragment registry and 22 for a protobuf builder.
  public final int kind;

  // First slot. Its type depends on kind: a LinkedEntry head for 27, a MapDelegate for 25, a
  // FragmentRegistry for 19, and an entry iterator for 22.
  public Object primary;
  // Second slot. It often holds a lazily built cache or a moving cursor, and null means not built
  // yet or exhausted, as in getUiSettings, getUnmodifiableMap and writeUntil.
  public Object secondary;

  // Builds the slot layout for the listed kinds. Any other kind gets an empty LinkedList in
  // primary and leaves secondary null, which is the queue-until-target layout that applyOrQueue
  // reads.
  public MultiKindHolder(final int kind) {
    this.kind = kind;
    switch (kind) {
      case 1: // DepthSortedSet
        primary = LazyFactory.lazy(LazyMode.NONE, LazyDefaults.INSTANCE);
        // The nodes themselves live in secondary. addNode, removeNode and the kind-1 branch of
        // toString all read this set.
        secondary = new NodeSet(new NodeComparator(13));
        break;
      case 2: // one set per pass
        // updateNode and containsNode treat primary as the old set and secondary as the new one,
        // and hasContent checks both.
        primary = new MultiKindHolder(1);
        secondary = new MultiKindHolder(1);
        break;
      case 3: // locks by key, with a pool of released locks
        // Maps each key to its WriteLock. releaseLock removes an entry once its interest count
        // reaches zero and offers the lock to the pool in secondary.
        primary = new HashMap();
        secondary = new LockPool(22);
        break;
      case 11: {
        // The DataOutputStream writes into this buffer, so serialize can reset the buffer and read
        // back exactly the bytes of one record.
        final ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
        primary = stream;
        secondary = new DataOutputStream(stream);
        break;
      }
      case 12:
        primary = new HashMap();
        // replaceData compares against this snapshot and later swaps it out.
        secondary = SnapshotData.EMPTY;
        break;
      case 26:
        primary = new SparseIntArray();
        secondary = new SparseIntArray();
        break;
      case 27: // GroupedLinkedMap
        // A sentinel head with a null key. Groups are linked in a ring through it, and the map in
        // secondary finds each key's entry without walking the ring.
        primary = new LinkedEntry(null);
        secondary = new HashMap();
        break;
      case 28:
        // getUnmodifiableMap copies this mutable map on its first call.
        primary = new HashMap();
        break;
      default:
        primary = new LinkedList();
        break;
    }
  }

  // Counts how many times a running count reaches threshold while numChunks items are added one at
  // a time. For a positive threshold, count stays below threshold when the loop ends, so the final
  // check never adds one and the result equals numChunks / threshold rounded down. For example, 7
  // chunks with threshold 3 wrap at chunks 3 and 6 and return 2. For a threshold of zero or less,
  // every chunk counts a wrap and the final check adds one more, so 3 chunks give 4 and 0 chunks
  // give 1.
  public static int countWraps(final int numChunks, final int threshold) {
      int count = 0;
      int wraps = 0;
      for (int i = 0; i < numChunks; i++) {
          count += 1;
          // Reaching the threshold exactly starts a fresh count at 0, so the next chunk counts as
          // 1.
          if (count == threshold) {
              wraps += 1;
              count = 0;
          } else if (count > threshold) {
              wraps += 1;
              count = 1;
          }
      }
      // Tests whether one more chunk would complete another run. With a positive threshold, count
      // is always below threshold at this point.
      return count + 1 > threshold ? wraps + 1 : wraps;
  }

  // Replaces the snapshot in secondary only after every entry in the key map has been checked.
  // Each entry with a null key must see the same values in the old and new data for its key list.
  // A mismatch ends the call with an exception before secondary changes. The first entry with a
  // non-null key is passed to Failures.fail and the method returns without storing data.
  public static void replaceData(final MultiKindHolder holder, final SnapshotData data) {
    // Iterates over a copy of the map, so the loop does not read the live map in primary while it
    // runs.
    for (Iterator iterator = new HashMap((HashMap) holder.primary).entrySet().iterator(); iterator.hasNext();) {
      final Map.Entry entry = (Map.Entry) iterator.next();
      if (entry.getKey() == null) {
        final List keys = (List) entry.getValue();
        // Compares only the keys in this list, so changes to other keys in the new data do not
        // count as a mismatch.
        if (!filterByKeys(data, keys).equals(filterByKeys((SnapshotData) holder.secondary, keys))) {
          throw null;
        }
        continue;
      }
      Failures.fail();
      return;
    }
    // Reached only when the loop finishes without returning or throwing, including when the map is
    // empty.
    holder.secondary = data;
  }

  // Returns a new snapshot that keeps only the entries whose key appears in keys. Keys missing
  // from the snapshot are ignored, and duplicate keys collapse in the set. For example, values
  // {a:1, b:2} with keys [b, c] give {b:2}. Removals go to the copy while the loop reads the
  // source map, so the source snapshot is left unchanged.
  public static SnapshotData filterByKeys(SnapshotData snapshotData, List keys) {
    // A null snapshot is rejected here, before its values map is read.
    Objects.requireNonNull(snapshotData);
    HashMap filtered = new HashMap(snapshotData.values);
    // A HashSet gives constant-time membership tests inside the loop, where searching the list
    // would cost time proportional to its length for every key.
    Set wanted = new HashSet(keys);
    Iterator iterator = snapshotData.values.keySet().iterator();
    while (iterator.hasNext()) {
      String key = (String)iterator.next();
      if (!wanted.contains(key)) {
        filtered.remove(key);
      }
    }
    return new SnapshotData(filtered);
  }

  // Forwards the event to the parent fragment's lifecycle dispatcher first, with nested set to
  // true. An event therefore climbs through every ancestor registry before this registry's own
  // callback list in secondary is examined.
  public void dispatchPreAttached(final HostedFragment fragment, final boolean nested) {
    final FragmentRegistry registry = (FragmentRegistry) this.primary;
    final HostContext context = registry.host.context;
    final HostedFragment parent = registry.parent;
    if (parent != null) {
      parent.getParentRegistry().lifecycleDispatcher.dispatchPreAttached(fragment, true);
    }
    // secondary is the CopyOnWriteArrayList created by the registry constructor. Its iterator
    // reads a snapshot, so callbacks added or removed during dispatch do not disturb the
    // iteration.
    final Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (nested) {
          throw null;
        }
        throw null;
      }
      Failures.fail();
    }
  }

  // Follows the same parent-first forwarding as dispatchPreAttached, for the pre-created event.
  public void dispatchPreCreated(final HostedFragment fragment, final boolean nested) {
    final HostedFragment parent = ((FragmentRegistry) this.primary).parent;
    if (parent != null) {
      parent.getParentRegistry().lifecycleDispatcher.dispatchPreCreated(fragment, true);
    }
    final Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (nested) {
          throw null;
        }
        throw null;
      }
      Failures.fail();
    }
  }

  // Uses the same parent-first forwarding for the created event. The ancestor call always passes
  // nested as true, whatever this call received.
  public void dispatchCreated(final HostedFragment fragment, final boolean nested) {
    final HostedFragment parent = ((FragmentRegistry) this.primary).parent;
    if (parent != null) {
      parent.getParentRegistry().lifecycleDispatcher.dispatchCreated(fragment, true);
    }
    final Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (nested) {
          throw null;
        }
        throw null;
      }
      Failures.fail();
    }
  }

  // Parent-first forwarding for saving state. The same Bundle instance is handed up the ancestor
  // chain.
  public void dispatchSaveInstanceState(final HostedFragment fragment, final Bundle bundle, final boolean nested) {
    final HostedFragment parent = ((FragmentRegistry) this.primary).parent;
    if (parent != null) {
      parent.getParentRegistry().lifecycleDispatcher.dispatchSaveInstanceState(fragment, bundle, true);
    }
    final Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (nested) {
          throw null;
        }
        throw null;
      }
      Failures.fail();
    }
  }

  // Parent-first forwarding for the activity-created event.
  public void dispatchActivityCreated(final HostedFragment fragment, final boolean nested) {
    final HostedFragment parent = ((FragmentRegistry) this.primary).parent;
    if (parent != null) {
      parent.getParentRegistry().lifecycleDispatcher.dispatchActivityCreated(fragment, true);
    }
    final Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (nested) {
          throw null;
        }
        throw null;
      }
      Failures.fail();
    }
  }

  // Parent-first forwarding for the started event.
  public void dispatchStarted(final HostedFragment fragment, final boolean nested) {
    final HostedFragment parent = ((FragmentRegistry) this.primary).parent;
    if (parent != null) {
      parent.getParentRegistry().lifecycleDispatcher.dispatchStarted(fragment, true);
    }
    final Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (nested) {
          throw null;
        }
        throw null;
      }
      Failures.fail();
    }
  }

  // Parent-first forwarding for the view-created event. The same View is passed to every ancestor.
  public void dispatchViewCreated(final HostedFragment fragment, final View view, final boolean nested) {
    final HostedFragment parent = ((FragmentRegistry) this.primary).parent;
    if (parent != null) {
      parent.getParentRegistry().lifecycleDispatcher.dispatchViewCreated(fragment, view, true);
    }
    final Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (nested) {
          throw null;
        }
        throw null;
      }
      Failures.fail();
    }
  }

  // Parent-first forwarding for the resumed event.
  public void dispatchResumed(final HostedFragment fragment, final boolean nested) {
    final HostedFragment parent = ((FragmentRegistry) this.primary).parent;
    if (parent != null) {
      parent.getParentRegistry().lifecycleDispatcher.dispatchResumed(fragment, true);
    }
    final Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (nested) {
          throw null;
        }
        throw null;
      }
      Failures.fail();
    }
  }

  // Parent-first forwarding for the paused event.
  public void dispatchPaused(final HostedFragment fragment, final boolean nested) {
    final HostedFragment parent = ((FragmentRegistry) this.primary).parent;
    if (parent != null) {
      parent.getParentRegistry().lifecycleDispatcher.dispatchPaused(fragment, true);
    }
    final Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (nested) {
          throw null;
        }
        throw null;
      }
      Failures.fail();
    }
  }

  // Parent-first forwarding for the attached event, with the same steps as dispatchPreAttached.
  public void dispatchAttached(final HostedFragment fragment, final boolean nested) {
    final FragmentRegistry registry = (FragmentRegistry) this.primary;
    final HostContext context = registry.host.context;
    final HostedFragment parent = registry.parent;
    if (parent != null) {
      parent.getParentRegistry().lifecycleDispatcher.dispatchAttached(fragment, true);
    }
    final Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (nested) {
          throw null;
        }
        throw null;
      }
      Failures.fail();
    }
  }

  // Parent-first forwarding for the stopped event.
  public void dispatchStopped(final HostedFragment fragment, final boolean nested) {
    final HostedFragment parent = ((FragmentRegistry) this.primary).parent;
    if (parent != null) {
      parent.getParentRegistry().lifecycleDispatcher.dispatchStopped(fragment, true);
    }
    final Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (nested) {
          throw null;
        }
        throw null;
      }
      Failures.fail();
    }
  }

  // Parent-first forwarding for the view-destroyed event.
  public void dispatchViewDestroyed(final HostedFragment fragment, final boolean nested) {
    final HostedFragment parent = ((FragmentRegistry) this.primary).parent;
    if (parent != null) {
      parent.getParentRegistry().lifecycleDispatcher.dispatchViewDestroyed(fragment, true);
    }
    final Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (nested) {
          throw null;
        }
        throw null;
      }
      Failures.fail();
    }
  }

  // Parent-first forwarding for the destroyed event.
  public void dispatchDestroyed(final HostedFragment fragment, final boolean nested) {
    final HostedFragment parent = ((FragmentRegistry) this.primary).parent;
    if (parent != null) {
      parent.getParentRegistry().lifecycleDispatcher.dispatchDestroyed(fragment, true);
    }
    final Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (nested) {
          throw null;
        }
        throw null;
      }
      Failures.fail();
    }
  }

  // Parent-first forwarding for the detached event.
  public void dispatchDetached(final HostedFragment fragment, final boolean nested) {
    final HostedFragment parent = ((FragmentRegistry) this.primary).parent;
    if (parent != null) {
      parent.getParentRegistry().lifecycleDispatcher.dispatchDetached(fragment, true);
    }
    final Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
    if (iterator.hasNext()) {
      if (iterator.next() == null) {
        if (nested) {
          throw null;
        }
        throw null;
      }
      Failures.fail();
    }
  }

  // Encodes a record as the scheme bytes and a zero byte, the value bytes and a zero byte, then
  // duration and id as eight-byte big-endian longs, then the raw data. writeBytes keeps only the
  // low eight bits of each char. For example, scheme "ab", value "c" and three data bytes give 2 +
  // 1 + 1 + 1 + 8 + 8 + 3 = 24 bytes.
  public byte[] serialize(RecordData record) {
    final ByteArrayOutputStream byteArrayOutputStream = (ByteArrayOutputStream)this.primary;
    final DataOutputStream outputStream = (DataOutputStream)this.secondary;
    // Clears the shared buffer so the output holds only this record and not bytes left from an
    // earlier call.
    byteArrayOutputStream.reset();
    try {
      outputStream.writeBytes(record.scheme);
      outputStream.writeByte(0);
      outputStream.writeBytes(record.value);
      outputStream.writeByte(0);
      outputStream.writeLong(record.duration);
      outputStream.writeLong(record.id);
      outputStream.write(record.data);
      // Pushes anything the DataOutputStream still holds into the buffer before the buffer is
      // copied.
      outputStream.flush();
      // toByteArray returns a fresh copy, so later calls that reset the buffer do not change
      // arrays already returned.
      return byteArrayOutputStream.toByteArray();
    } catch (final IOException e) {
      Failures.propagate(e);
      // Reached only if Failures.propagate returns normally.
      return null;
    }
  }

  // Runs the action now if a target is set, otherwise queues it
  public void applyOrQueue(final Action action) {
    // In the default layout secondary starts null, so actions collect in the primary LinkedList in
    // arrival order until a target is stored in secondary.
    if (secondary != null) {
      action.apply(secondary);
    } else {
      ((LinkedList)primary).add(action);
    }
  }

  // Finds or creates the group for key, moves it to the front of the ring just after the head, and
  // pops the newest value in that group. It returns null when the group has no values. For
  // example, the ring head, A, B, head becomes head, B, A, head after polling B.
  public Object pollLeastRecent(final CacheKey key) {
    HashMap map = ((HashMap)this.secondary);
    LinkedEntry entry = (LinkedEntry)map.get(key);

    if (entry == null) {
      entry = new LinkedEntry(key);
      map.put(key, entry);
    } else {
      // The map already holds an equal key in the existing entry, so the lookup key is handed to
      // recycle instead of being kept.
      key.recycle();
    }

    // unlink the entry and put it right after the head
    LinkedEntry prevLink = entry.prev;
    // Unlinks the entry before relinking it, so the ring stays consistent even when the entry is
    // already first.
    prevLink.next = entry.next;
    entry.next.prev = prevLink;

    LinkedEntry head = (LinkedEntry)this.primary;
    // Sets the entry's own pointers before pointing its neighbours at it. Reversing the order
    // would read the head's new next and lose the old first entry.
    entry.prev = head;
    entry.next = head.next;
    entry.next.prev = entry;
    entry.prev.next = entry;

    ArrayList values = entry.values;
    final int size;
    if (values != null) {
      size = values.size();
    } else {
      size = 0;
    }
    Object result = null;
    if (size > 0) {
      // Takes the value from the end of the list, so values come back last in, first out within a
      // group. Removing the last element of an ArrayList shifts no other elements.
      result = entry.values.remove(size - 1);
    }
    return result;
  }

  // Adds value to the group for key. A new group is linked just before the head, at the back of
  // the ring where removeEvictable starts its walk. An existing group keeps its position.
  public void putToList(final CacheKey key, final Object value) {
    HashMap map = ((HashMap)this.secondary);
    LinkedEntry entry = (LinkedEntry)map.get(key);

    if (entry == null) {
      entry = new LinkedEntry(key);

      // link the new entry right before the head
      LinkedEntry head = ((LinkedEntry)this.primary);
      entry.prev = head.prev;
      entry.next = head;
      head.prev = entry;
      entry.prev.next = entry;

      map.put(key, entry);
    } else {
      key.recycle();
    }

    // The list is created only when a value arrives, so groups created by pollLeastRecent and
    // never filled carry no list.
    if (entry.values == null) {
      entry.values = new ArrayList();
    }
    // Appended at the end, so pollLeastRecent and removeEvictable return the most recently put
    // value of a group first.
    entry.values.add(value);
  }

  // Walks from head.prev toward the head and returns the newest value of the first group that
  // still has one. Each empty group passed on the way is unlinked, removed from the key map and
  // has its key recycled. It returns null when every group is empty, which leaves only the head in
  // the ring. For example, with head, X holding 1 value and Y holding none, Y is dropped and X's
  // value is returned.
  public Object removeEvictable() {
    final LinkedEntry head = (LinkedEntry)primary;
    // walk backwards from the least recently used entry
    for (LinkedEntry e = head.prev; !e.equals(head); e = e.prev) {
      Object removed = null;
      final ArrayList values = e.values;
      final int size = values != null ? values.size() : 0;
      if (size > 0) {
        removed = e.values.remove(size - 1);
      }
      // A non-null result is returned at once, so the group it came from stays linked even if it
      // is now empty.
      if (removed != null)
        return removed;
      // drop the empty entry
      e.prev.next = e.next;
      // The unlinked entry keeps its own prev pointer, so the loop step e = e.prev still moves on
      // to the next older group.
      e.next.prev = e.prev;
      // Removes the group from the lookup map as well, so a later put for the same key creates a
      // fresh entry instead of finding an unlinked one.
      Object key = e.key;
      ((HashMap)secondary).remove(key);
      ((CacheKey) key).recycle();
    }
    return null;
  }

  // Sends transaction 1 with an empty request and reads the reply through CameraPosition.CREATOR.
  // The reply parcel is recycled only after it has been read.
  public CameraPosition getCameraPosition() {
    try {
      final MapDelegate delegate = (MapDelegate)this.primary;
      final Parcel targetParcel = delegate.transact(delegate.obtainRequest(), 1);
      final CameraPosition position = (CameraPosition) ParcelUtil.readParcelable(targetParcel, CameraPosition.CREATOR);
      targetParcel.recycle();
      return position;
    }
    catch (final RemoteException e) {
      // Reached for binder failures. The null return applies only if RemoteErrors.rethrow returns
      // normally.
      RemoteErrors.rethrow(e);
      return null;
    }
  }

  // Sends transaction 44 and turns the returned binder into a handle. A null binder gives a null
  // handle.
  public IndoorBuildingHandle getIndoorBuilding() {
    try {
      final MapDelegate delegate = (MapDelegate)this.primary;
      final Parcel targetParcel = delegate.transact(delegate.obtainRequest(), 44);
      final IBinder strongBinder = targetParcel.readStrongBinder();
      final IndoorBuildingDelegate indoorBuildingDelegate;
      if (strongBinder == null) {
        indoorBuildingDelegate = null;
      } else {
        final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
        // queryLocalInterface returns the implementation object when the binder lives in this
        // process. Otherwise a proxy wraps the binder so calls cross the process boundary.
        indoorBuildingDelegate = (queryLocalInterface instanceof IndoorBuildingDelegate) ? (IndoorBuildingDelegate) queryLocalInterface : new IndoorBuildingProxy(strongBinder, "com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate", 4);
      }
      targetParcel.recycle();
      return (indoorBuildingDelegate == null) ? null : new IndoorBuildingHandle(indoorBuildingDelegate);
    }
    catch (final RemoteException e) {
      RemoteErrors.rethrow(e);
      return null;
    }
  }

  // Sends transaction 26 and wraps the returned binder the same way as getIndoorBuilding. Unlike
  // there, a null binder still yields a ProjectionHolder, one wrapping a null delegate.
  public ProjectionHolder getProjection() {
    try {
      final MapDelegate delegate = (MapDelegate)this.primary;
      final Parcel targetParcel = delegate.transact(delegate.obtainRequest(), 26);
      final IBinder strongBinder = targetParcel.readStrongBinder();
      final ProjectionDelegate projectionDelegate;
      if (strongBinder == null) {
        projectionDelegate = null;
      } else {
        final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
        projectionDelegate = (queryLocalInterface instanceof ProjectionDelegate) ? (ProjectionDelegate) queryLocalInterface : new ProjectionDelegate(strongBinder, "com.google.android.gms.maps.internal.IProjectionDelegate", 4);
      }
      targetParcel.recycle();
      return new ProjectionHolder(16, projectionDelegate);
    }
    catch (final RemoteException e) {
      RemoteErrors.rethrow(e);
      return null;
    }
  }

  // Builds the read-only copy once, under the holder's monitor, so concurrent first callers get
  // the same instance. Changes made to the map in primary after that first call do not show
  // through the returned map.
  public synchronized Map getUnmodifiableMap() {
    if (this.secondary == null) {
      this.secondary = Collections.unmodifiableMap(
        new HashMap((HashMap)primary));
    }
    return (Map)this.secondary;
  }

  // Fetches the settings through transaction 25 only on the first call and caches the holder in
  // secondary. A null binder still caches a holder around a null delegate.
  public UiSettingsHolder getUiSettings() {
    try {
      if (this.secondary == null) {
        MapDelegate delegate = (MapDelegate)this.primary;
        final Parcel targetParcel = delegate.transact(delegate.obtainRequest(), 25);
        final IBinder strongBinder = targetParcel.readStrongBinder();
        final UiSettingsDelegate uiSettingsDelegate;
        if (strongBinder == null) {
          uiSettingsDelegate = null;
        } else {
          final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
          uiSettingsDelegate = (queryLocalInterface instanceof UiSettingsDelegate) ? (UiSettingsDelegate) queryLocalInterface : new UiSettingsDelegate(strongBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 4);
        }
        targetParcel.recycle();
        this.secondary = new UiSettingsHolder(3, uiSettingsDelegate);
      }
      return (UiSettingsHolder)secondary;
    }
    catch (final RemoteException e) {
      RemoteErrors.rethrow(e);
      return null;
    }
  }

  // Clears only the first of the two kind-26 arrays. The array in secondary keeps its entries.
  public void clear() {
    ((SparseIntArray)primary).clear();
  }

  // Returns true when either pass set holds at least one node, and false only when both are empty.
  public boolean hasContent() {
    return !(((NodeSet) ((MultiKindHolder) this.secondary).secondary).isEmpty()
      && ((NodeSet) ((MultiKindHolder) this.primary).secondary).isEmpty());
  }

  // Rejects a null update before any parcel is obtained, then writes the update's delegate as an
  // interface and sends transaction 4 with no reply read.
  public void moveCamera(final CameraUpdateHolder cameraUpdate) {
    try {
      Checks.checkNotNull(cameraUpdate,
        "CameraUpdate must not be null.");
      final MapDelegate delegate = (MapDelegate)this.primary;
      final CameraUpdateDelegate cameraUpdateDelegate = cameraUpdate.delegate;
      final Parcel targetParcel = delegate.obtainRequest();
      ParcelUtil.writeInterface(targetParcel,
        cameraUpdateDelegate);
      delegate.transactVoid(targetParcel, 4);
    }
    catch (final RemoteException e) {
      RemoteErrors.rethrow(e);
    }
  }

  // Drops one unit of interest in the lock for safeKey while holding the holder's monitor. When
  // the count reaches zero, the entry leaves the map and the lock is offered to the pool. For
  // example, a count of 2 becomes 1 and the entry stays, while a count of 1 becomes 0 and the lock
  // is pooled. A count already below 1 throws IllegalStateException.
  public void releaseLock(final String safeKey) {
    WriteLock writeLock;
    synchronized (this) {
      writeLock = (WriteLock) ((HashMap) primary).get(safeKey);
      Checks.checkNotNull(writeLock, "Argument must not be null");
      final int held = writeLock.interestedThreads;
      if (held < 1) {
        throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
          + ", interestedThreads: " + writeLock.interestedThreads);
      }
      if ((writeLock.interestedThreads = held - 1) == 0) {
        final WriteLock removed = (WriteLock) ((HashMap) primary).remove(safeKey);
        // Checks that the lock removed from the map is the same one whose count was just
        // decremented.
        if (!removed.equals(writeLock)) {
          throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock
            + ", but actually removed: " + removed + ", safeKey: " + safeKey);
        }
        // keep a few released locks for reuse
        final LockPool pool = (LockPool) secondary;
        // The size check and the offer happen under the queue's own lock as one step, so the pool
        // never grows past 10 locks.
        synchronized (pool.queue) {
          if (pool.queue.size() < 10) {
            pool.queue.offer(removed);
          }
        }
      }
    }
    // The unlock runs after the synchronized block ends, so the holder's monitor is not held while
    // the lock is released.
    writeLock.lock.unlock();
  }

  // Only attached nodes may be removed. An unattached node is logged and rejected with an
  // exception before the set is touched. The result is the set's own remove result.
  public boolean removeNode(final GraphNode node) {
    if (!node.isAttached()) {
      DebugLog.error("DepthSortedSet.remove called on an unattached node");
      throw null;
    }
    return ((NodeSet)this.secondary).remove(node);
  }

  // Uses the same attachment rule as removeNode, then adds the node to the set in secondary.
  public void addNode(final GraphNode node) {

    if (!node.isAttached()) {
      DebugLog.error("DepthSortedSet.add called on an unattached node");
      throw null;
    }

    ((NodeSet)this.secondary).add(node);
  }

  // During the draw phase, the node goes into both the old set in primary and the new set in
  // secondary. Otherwise it goes into the new set only when the old set does not already hold it.
  public void updateNode(final GraphNode node, final boolean isInDrawPhase) {
    final MultiKindHolder newSet = (MultiKindHolder)this.secondary;
    final MultiKindHolder oldSet = (MultiKindHolder)this.primary;

    if (isInDrawPhase) {
      oldSet.addNode(node);
      newSet.addNode(node);
    } else if (!((NodeSet)oldSet.secondary).contains(node)) {
      newSet.addNode(node);
    }
  }

  // During the draw phase only the old set in primary counts. Otherwise a node held by either set
  // counts as contained.
  public boolean containsNode(final GraphNode node, final boolean isInDrawPhase) {
    final boolean contained = ((NodeSet)((MultiKindHolder)primary).secondary).contains(node);
    return isInDrawPhase
      ?contained
      :contained || ((NodeSet)((MultiKindHolder)secondary).secondary).contains(node);
  }

  // Both branches send transaction 24. A null listener writes a null interface, and any other
  // listener is wrapped in a RemoteWrapper first.
  public void setListener(final CameraListener listener) {
    final MapDelegate delegate = (MapDelegate)this.primary;
    try {
      if (listener == null) {
        final Parcel targetParcel = delegate.obtainRequest();
        ParcelUtil.writeInterface(targetParcel, null);
        delegate.transactVoid(targetParcel, 24);
        return;
      }
      final RemoteWrapper wrapper = new RemoteWrapper(
        listener);
      {
        final Parcel targetParcel = delegate.obtainRequest();
        ParcelUtil.writeInterface(
          targetParcel,
          wrapper
        );
        delegate.transactVoid(
          targetParcel,
          24
        );
      }
    }
    catch (final RemoteException e) {
      RemoteErrors.rethrow(e);
    }
  }

  // Writes the location source as a parcelable and sends transaction 91. The reply carries an int
  // that is read and dropped before the parcel is recycled.
  public void setLocationSource(final LocationSourceHolder locationSource) {
    try {
      final MapDelegate delegate = (MapDelegate)this.primary;
      final Parcel request = delegate.obtainRequest();
      ParcelUtil.writeParcelable(request,
        locationSource);
      Parcel targetParcel = delegate.transact(request, 91);
      targetParcel.readInt();
      targetParcel.recycle();
    }
    catch (final RemoteException e) {
      RemoteErrors.rethrow(e);
    }
  }

  // Returns the SpannableHolder that handleSpan creates, or null until the first span is applied.
  @Override
  public Object getSpannable() {
    return this.primary;
  }

  // Writes the flag as an int, 1 for true and 0 for false, and sends transaction 22.
  public void setTrafficEnabled(final boolean enabled) {
    try {
      final MapDelegate delegate = (MapDelegate)this.primary;
      final Parcel targetParcel = delegate.obtainRequest();
      targetParcel.writeInt(enabled ? 1 : 0);
      delegate.transactVoid(targetParcel,
        22
      );
    }
    catch (final RemoteException e) {
      RemoteErrors.rethrow(e);
    }
  }

  // For kind 5, a non-null frame is handed to the processor's consumer, and requireNonNull stops a
  // null frame before it gets there. Every other kind removes the token in primary from the sink's
  // pending set.
  @Override
  public void onResult(final Object v) {
    switch (kind) {
      // DualSurfaceProcessorNode
      case 5: {
        final FrameHolder frameHolder = (FrameHolder) v;
        Objects.requireNonNull(frameHolder);
        ((ProcessorHolder)secondary).consumer.accept(frameHolder);
        break;
      }
      default:
        ((NodeHolder)this.secondary).sink.pending.remove((Token)this.primary);
    }
  }

  // The four ints must be written in the order left, top, right, bottom, because the receiver
  // reads them by position. The request is sent as transaction 39.
  public void setPadding(final int left, final int top, final int right, final int bottom) {
    try {
      final MapDelegate delegate = (MapDelegate)this.primary;
      final Parcel targetParcel = delegate.obtainRequest();
      targetParcel.writeInt(left);
      targetParcel.writeInt(top);
      targetParcel.writeInt(right);
      targetParcel.writeInt(bottom);
      delegate.transactVoid(targetParcel, 39);
    }
    catch (final RemoteException e) {
      RemoteErrors.rethrow(e);
    }
  }

  // Reads the clock's current time and maps it through the TimeMapper. The mapper must return a
  // Long, because the result is cast and unboxed.
  @Override
  public long getTimeMillis() {
    return ((Long)((TimeMapper)this.primary).map(((Clock)this.secondary).nowMillis())).longValue();
  }

  // Writes the flag as 1 or 0 and sends transaction 18.
  public void setBuildingsEnabled(final boolean enabled) {
    try {
      final MapDelegate delegate = (MapDelegate)this.primary;
      final Parcel targetParcel = delegate.obtainRequest();
      targetParcel.writeInt(enabled ? 1 : 0);
      delegate.transactVoid(
        targetParcel,
        18
      );
    }
    catch (final RemoteException e) {
      RemoteErrors.rethrow(e);
    }
  }

  @Override
  public UriParser withEvaluator(final Evaluator evaluator, final EvalContext ctx) {
    // The result is a new kind-15 holder. The request list is passed by reference, so both holders
    // share the same list.
    return new MultiKindHolder(15, ((ValueSource)primary).withEvaluator(evaluator, ctx), (List)secondary, false);
  }

  // Writes the wrapped listener followed by a null strong binder, then sends transaction 38.
  public void setInfoWindowClickListener(final InfoWindowClickListener listener) {
    try {
      final MapDelegate delegate = (MapDelegate)this.primary;
      final RemoteWrapper wrapper = new RemoteWrapper(
        listener);
      {
        final Parcel targetParcel = delegate.obtainRequest();
        ParcelUtil.writeInterface(
          targetParcel,
          wrapper
        );
        targetParcel.writeStrongBinder(null);
        delegate.transactVoid(
          targetParcel,
          38
        );
      }
    }
    catch (final RemoteException e) {
      RemoteErrors.rethrow(e);
    }
  }

  @Override
  public UriParser getClone() {
    // Clones only the source. The new holder shares this holder's request list.
    return new MultiKindHolder(15, ((ValueSource)primary).getClone(), (List)secondary, false);
  }

  // The map is created on the first call. It is keyed by annotation type, so a later annotation of
  // the same type replaces the earlier one.
  public void putAnnotation(final Annotation anno) {
    if (this.secondary == null) {
      this.secondary = new HashMap();
    }
    ((HashMap)this.secondary).put(anno.annotationType(), anno);
  }

  @Override
  public long getTimeoutMillis() {
    // Works like getTimeMillis, but maps the clock's timeout value.
    return ((Long)((TimeMapper)this.primary).map(((Clock)this.secondary).timeoutMillis())).longValue();
  }

  // secondary holds the current entry and primary the iterator that supplies the rest. The method
  // writes entries while their field number is below maxNumber and stops at the first entry at or
  // above it, leaving that entry current for the next call. When the iterator runs out, secondary
  // becomes null. For example, with entries 3, 5 and 9, writeUntil(6) writes 3 and 5 and leaves 9
  // current.
  public void writeUntil(final int maxNumber, final ProtoWriter out) {
    Iterator iterator = (Iterator)this.primary;
    while (secondary != null && ((FieldKey)((Map.Entry)this.secondary).getKey()).number < maxNumber) {
      FieldKey key = (FieldKey)((Map.Entry)secondary).getKey();
      Object value = ((Map.Entry)secondary).getValue();
      FieldType fieldType = key.type;
      int number = key.number;
      if (key.repeated) {
        // Each element of a repeated field gets its own tag, so packed encoding is not used here.
        for (Object e : (List)value) {
          if (fieldType == FieldType.GROUP) {
            ProtoMessage message = (ProtoMessage)e;
            // Wire type 3 opens a group and wire type 4 closes it. The message body goes between
            // the two tags, which carry the same field number.
            out.writeTag(number, 3);
            message.writeTo(out);
            out.writeTag(number, 4);
            continue;
          }
          out.writeTag(number, fieldType.wireType);
          ProtoUtil.writeElement(out, fieldType, e);
        }
      } else {
        if (fieldType == FieldType.GROUP) {
          ProtoMessage message = (ProtoMessage)value;
          out.writeTag(number, 3);
          message.writeTo(out);
          out.writeTag(number, 4);
        } else {
          out.writeTag(number, fieldType.wireType);
          ProtoUtil.writeElement(out, fieldType, value);
        }
      }
      // Advances the cursor after writing. The loop condition then tests the new entry against
      // maxNumber.
      if (iterator.hasNext()) {
        this.secondary = iterator.next();
        continue;
      }
      this.secondary = null;
    }
  }

  @Override
  public boolean handleSpan(CharSequence charSequence, int spanStart, int spanEnd, SpanInfo spanInfo) {
    // Spans whose flags include the bit with value 4 are accepted without being applied.
    if ((spanInfo.flags & 4) > 0) {
      return true;
    }
    if (primary == null) {
      // Text that is already Spannable is used directly, so spans land on the caller's object.
      // Other text is copied into a new SpannableString.
      primary = new SpannableHolder(charSequence instanceof Spannable
        ? (Spannable) charSequence
        : new SpannableString(charSequence));
    }
    Objects.requireNonNull((SpanTarget)secondary);
    ((SpannableHolder)primary).setSpan(new SpanWrapper(spanInfo), spanStart, spanEnd,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // Every span is reported as handled, whether it was applied or skipped.
    return true;
  }

  @Override
  public void onError(final Throwable t) {
    switch (kind) {
      // DualSurfaceProcessorNode
      case 5: {
        // For kind 5, a CancellationException on target 2 is logged at debug level. Every other
        // failure is logged as a warning that includes the target's description.
        final int target = ((ProcessorState)this.primary).target;
        if (target == 2 && t instanceof CancellationException) {
          DualLog.debug("DualSurfaceProcessorNode",
                  "Downstream VideoCapture failed to provide Surface.");
        } else {
          DualLog.warn("DualSurfaceProcessorNode",
                  "Downstream node failed to provide Surface. Target: ".concat(
                          SurfaceNames.describe(target)), t);
        }
        break;
      }
      default: {
        NodeSink nodeSink = ((NodeHolder)this.secondary).sink;
        // The token leaves the pending set before the error is reported, whatever kind of failure
        // occurred.
        nodeSink.pending.remove((Token)this.primary);
        // A MediaCodec.CodecException is reported with code 1 and any other Throwable with code 0.
        // Both reports carry the message and the original throwable.
        if (t instanceof MediaCodec.CodecException) {
            MediaCodec.CodecException codecEx = (MediaCodec.CodecException) t;
            nodeSink.reportError(1, codecEx.getMessage(), codecEx);
        } else nodeSink.reportError(0, t.getMessage(), t);
      }
    }
  }

  @Override
  public void onFailure(final Exception e) {
    // Logging happens only when a logger is present. The continuation in secondary is resumed with
    // null in every case, so the waiting caller gets null instead of an exception.
    final Reporter reporter = ((LocationTask)this.primary).logger;
    if (reporter != null) {
      reporter.log(
        Severity.Warn,
        "[expo-location] GMS location task failed", e);
    }
    ((Resumable)this.secondary).resumeWith(null);
  }

  // Rejects null options, writes them as a parcelable and sends transaction 13. The returned
  // binder is wrapped as in getIndoorBuilding, and a null binder gives a null handle.
  public TileOverlayHandle addTileOverlay(final TileOverlaySpec tileOverlayOptions) {
    try {
      Checks.checkNotNull(tileOverlayOptions,
        "TileOverlayOptions must not be null.");
      final MapDelegate delegate = (MapDelegate)this.primary;
      final Parcel request = delegate.obtainRequest();
      ParcelUtil.writeParcelable(request,
        tileOverlayOptions);
      Parcel targetParcel = delegate.transact(request, 13);
      final IBinder strongBinder = targetParcel.readStrongBinder();
      final TileOverlayDelegate tileOverlayDelegate;
      if (strongBinder == null) {
        tileOverlayDelegate = null;
      } else {
        final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
        tileOverlayDelegate = (queryLocalInterface instanceof TileOverlayDelegate) ? (TileOverlayDelegate) queryLocalInterface : new TileOverlayProxy(strongBinder, "com.google.android.gms.maps.model.internal.ITileOverlayDelegate", 4);
      }
      targetParcel.recycle();
      return (tileOverlayDelegate != null) ? new TileOverlayHandle(tileOverlayDelegate) : null;
    }
    catch (final RemoteException e) {
      RemoteErrors.rethrow(e);
      return null;
    }
  }

  @Override
  public Object resolveUri(final Uri uri, final UriOptions options) throws ResolveException {
    // The wrapped parser resolves the URI first. Its result must be a ResultHolder, because it is
    // cast.
    final ResultHolder resolverRes = (ResultHolder)((UriParser)this.primary).resolveUri(uri, options);
    final List secondaryRequests = (List)this.secondary;
    // A null or empty request list returns the resolved result unfiltered.
    if (secondaryRequests != null && !secondaryRequests.isEmpty()) {
      return resolverRes.filter(secondaryRequests);
    }
    return resolverRes;
  }

  // Writes the update's delegate and sends transaction 5. Unlike moveCamera, there is no explicit
  // null check before cameraUpdate.delegate is read.
  public void animateCamera(final CameraUpdateHolder cameraUpdate) {
    try {
      final MapDelegate delegate = (MapDelegate)this.primary;
      final CameraUpdateDelegate cameraUpdateDelegate = cameraUpdate.delegate;
      final Parcel targetParcel = delegate.obtainRequest();
      ParcelUtil.writeInterface(targetParcel,
        cameraUpdateDelegate);
      delegate.transactVoid(targetParcel, 5);
    }
    catch (final RemoteException e) {
      RemoteErrors.rethrow(e);
    }
  }

  // Writes the update, then the duration as an int, then a null interface, and sends transaction
  // 7. The order must match what the receiver reads.
  public void animateCameraMs(final CameraUpdateHolder cameraUpdate, final int duration) {
    try {
      final MapDelegate delegate = (MapDelegate)this.primary;
      final CameraUpdateDelegate cameraUpdateDelegate = cameraUpdate.delegate;
      final Parcel targetParcel = delegate.obtainRequest();
      ParcelUtil.writeInterface(targetParcel,
        cameraUpdateDelegate);
      targetParcel.writeInt(duration);
      ParcelUtil.writeInterface(targetParcel, null);
      delegate.transactVoid(targetParcel,
        7
      );
    }
    catch (final RemoteException e) {
      RemoteErrors.rethrow(e);
    }
  }

  // Copies the map in secondary into an unmodifiable map, so later changes to that map do not
  // reach the descriptor. A null map gives the shared empty map.
  public NamedDescriptor buildDescriptor() {
    return new NamedDescriptor((String)primary,
      secondary == null
        ? Collections.EMPTY_MAP
        : Collections.unmodifiableMap(new HashMap((HashMap)secondary)));
  }

  // Clears both slots but keeps kind. Methods that cast a slot will then see null.
  public void reset() {
    this.primary = null;
    this.secondary = null;
  }

  @Override
  public String toString() {
    switch (kind) {
      // Kind 1 prints its node set.
      case 1: return ((NodeSet)this.secondary).toString();
      // Kind 27 lists groups from the front of the ring to the back with their value counts, for
      // example "GroupedLinkedMap( {k1:2}, {k2:0} )".
      case 27:
        final StringBuilder s = new StringBuilder("GroupedLinkedMap( ");
        final LinkedEntry head = (LinkedEntry)primary;
        LinkedEntry current = head.next;
        boolean hasGroups = false;
        while (!current.equals(head)) {
          hasGroups = true;
          s.append('{');
          s.append(current.key);
          s.append(':');
          final ArrayList values = current.values;
          final int size = values != null ? values.size() : 0;
          s.append(size);
          s.append("}, ");
          current = current.next;
        }
        // Drops the trailing ", " only when at least one group was printed. An empty map prints
        // "GroupedLinkedMap(  )".
        if (hasGroups) {
          s.delete(s.length() - 2, s.length());
        }
        return s.append(" )").toString();
    }
    // Other kinds use Object's default form.
    return super.toString();
  }

  // Stores both slots exactly as given, without checks. withEvaluator and getClone use this
  // constructor for kind 15.
  public MultiKindHolder(final int kind, final Object primary, final Object secondary, final boolean recordChange) {
    super();
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
  }

  // Sets only the kind and leaves both slots null.
  public MultiKindHolder(final int kind, final boolean flag) {
    super();
    this.kind = kind;
  }

  // The argument order is swapped: parent goes to secondary and callback to primary. onResult and
  // onError rely on this, reading the token from primary and the NodeHolder from secondary.
  public MultiKindHolder(final Object parent, final int kind, final Object callback) {
    super();
    this.kind = kind;
    this.secondary = parent;
    this.primary = callback;
  }

  // Rejects a null delegate. secondary starts null, so getUiSettings fetches the settings on its
  // first call.
  public MultiKindHolder(final MapDelegate delegate) {
    super();
    kind = 25;
    Checks.checkNotNull(delegate);
    this.primary = delegate;
  }

  // The target goes to primary and secondary starts null.
  public MultiKindHolder(final int kind, final Object target) {
    super();
    this.kind = kind;
    this.secondary = null;
    this.primary = target;
  }

  // Kind 19 keeps the registry in primary and starts an empty copy-on-write callback list in
  // secondary for the dispatch methods.
  public MultiKindHolder(final FragmentRegistry registry) {
    super();
    kind = 19;
    this.primary = registry;
    this.secondary = new CopyOnWriteArrayList();
  }

  // Kind 18 wraps the single animator in a new AnimatorSet held in secondary. primary stays null.
  public MultiKindHolder(final Animator newAnimator) {
    super();

    kind = 18;
    primary = null;
    final AnimatorSet set = new AnimatorSet();
    secondary = set;
    set.play(newAnimator);
  }

  // Kind 7 attaches a change watcher to the EditText and installs one factory that every such
  // holder shares.
  public MultiKindHolder(final EditText editText) {
    super();

    kind = 7;
    primary = editText;

    final ChangeWatcher watcher = new ChangeWatcher(editText);
    secondary = watcher;

    editText.addTextChangedListener(watcher);

    // create the shared factory once
    if (EditableFactory.instance == null) {
      // The outer null check avoids taking the lock once a factory exists. The inner check stops
      // two threads that both saw null from each building a factory.
      synchronized (EditableFactory.LOCK) {
        if (EditableFactory.instance == null) {
          final EditableFactory factory = new EditableFactory();
          try {
            // Passing false looks up the class without running its static initializers.
            EditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
              EditableFactory.class.getClassLoader());
          } catch (final Throwable ignored) {
            // the watcher class is optional
          }
          // The instance is stored only after the class lookup has been attempted, whether or not
          // the lookup succeeded.
          EditableFactory.instance = factory;
        }
      }
    }

    // Every EditText wrapped this way receives the same shared factory instance.
    editText.setEditableFactory(EditableFactory.instance);
  }

  public MultiKindHolder(final Builder builder) {
    super();

    kind = 22;
    ProtoUtil fieldSet = builder.extensions;
    Objects.requireNonNull(fieldSet);
    // Kind 22 places the extension iterator in primary and its first entry in secondary, or null
    // if there is none. This is the cursor layout writeUntil expects.
    Iterator iterator = fieldSet.fields.entrySet().iterator();
    this.primary = iterator;
    this.secondary =
      iterator.hasNext()
        ? iterator.next()
        : null;
  }

}
