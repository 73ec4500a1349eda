/*
 * Tests of MultiKindHolder's data-structure roles: a wrap counter, a grouped map with eviction,
 * snapshot filtering and replacement, a depth-sorted node set, pass sets, a pooled lock release, a
 * queued action, an unmodifiable map view, and sparse arrays. Each test builds a holder from one
 * int constructor argument, or calls a static helper, and checks its state by casting and reading
 * primary and secondary directly. The Key helper makes key equality and recycling visible.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@SuppressWarnings({"rawtypes", "unchecked"})
@RunWith(RobolectricTestRunner.class)
public class DataStructureJobsTest {
  // A cache key equal by name that counts its recycle calls, so a test can see which of two equal
  // keys the map recycled.
  static final class Key implements CacheKey {
    final String name;
    int recycled;

    Key(final String name) {
      this.name = name;
    }

    @Override
    public void recycle() {
      recycled++;
    }

    @Override
    public boolean equals(final Object o) {
      return o instanceof Key && ((Key) o).name.equals(name);
    }

    @Override
    public int hashCode() {
      return name.hashCode();
    }

    @Override
    public String toString() {
      return name;
    }
  }

  @Test
  public void countWrapsDividesOrCountsEveryChunkBelowOne() {
    // The expected values: 7 with 3 gives the integer quotient 2, and 4 with 0 gives 5.
    assertEquals(2, MultiKindHolder.countWraps(7, 3));
    assertEquals(5, MultiKindHolder.countWraps(4, 0));
  }

  @Test
  public void groupedMapGivesNewestFirstAndEvictsLeastRecentlyUsed() {
    final MultiKindHolder map = new MultiKindHolder(27);
    final Key again = new Key("a");
    // Putting a second key equal to a reuses a's group and recycles the newly passed key, so
    // again.recycled becomes 1.
    map.putToList(new Key("a"), 1);
    map.putToList(again, 2);
    map.putToList(new Key("b"), 3);
    assertEquals(1, again.recycled);
    // toString lists each group as key:count; a holds two values and b one, with a's group ahead
    // of b's.
    assertEquals("GroupedLinkedMap( {a:2}, {b:1} )", map.toString());

    // Polling a returns the most recently put value, 2, and moves a's group to the front; polling
    // the unknown c returns null but still adds an empty c group at the front.
    assertEquals(2, map.pollLeastRecent(new Key("a")));
    assertNull(map.pollLeastRecent(new Key("c")));
    assertEquals("GroupedLinkedMap( {c:0}, {a:1}, {b:1} )", map.toString());

    // Eviction takes values from the back group first, so b's only value, 3, goes first.
    assertEquals(3, map.removeEvictable());
    // b is empty now: it is dropped on the way to a.
    final Key b = (Key) ((LinkedEntry) ((Map) map.secondary).get(new Key("b"))).key;
    // The next eviction skips past the now-empty b group, recycling its key, and returns a's
    // remaining value, 1.
    assertEquals(1, map.removeEvictable());
    assertEquals(1, b.recycled);
    // With no values left, eviction returns null and the map ends up with no groups at all.
    assertNull(map.removeEvictable());
    assertEquals("GroupedLinkedMap(  )", map.toString());
  }

  @Test
  public void snapshotsAreFilteredAndReplacedOnlyWhenListedKeysMatch() {
    final Map values = new HashMap();
    values.put("a", 1);
    values.put("b", 2);
    final SnapshotData data = new SnapshotData(values);
    // Filtering keeps only listed keys present in the data, b, ignores the absent d, and returns a
    // new snapshot while the original map keeps both entries.
    assertEquals(Collections.singletonMap("b", 2), MultiKindHolder.filterByKeys(data, Arrays.asList("b", "d")).values);
    assertEquals(2, data.values.size());

    // The primary map holds the listed keys under the null key; each replaceData call below
    // changes only that list or adds another entry.
    final MultiKindHolder holder = new MultiKindHolder(12);
    ((Map) holder.primary).put(null, Arrays.asList("c"));
    // With c listed and absent from both the old and the new data, the new data replaces the old.
    MultiKindHolder.replaceData(holder, data);
    assertSame(data, holder.secondary);

    ((Map) holder.primary).put(null, Arrays.asList("b"));
    // With b listed and its value changing from 2 to 3, the call is expected to throw
    // NullPointerException.
    assertThrows(NullPointerException.class,
      () -> MultiKindHolder.replaceData(holder, new SnapshotData(Collections.singletonMap("b", 3))));

    ((Map) holder.primary).put("other", 0);
    // An extra entry under another key makes the call throw IllegalStateException, and the stored
    // snapshot stays the same object.
    assertThrows(IllegalStateException.class,
      () -> MultiKindHolder.replaceData(holder, new SnapshotData(Collections.singletonMap("b", 2))));
    assertSame(data, holder.secondary);
  }

  @Test
  public void depthSortedSetOrdersByDepthAndKeepsEqualDepths() {
    final MultiKindHolder set = new MultiKindHolder(1);
    final GraphNode deep = new GraphNode(2, true);
    final GraphNode first = new GraphNode(1, true);
    final GraphNode second = new GraphNode(1, true);
    set.addNode(deep);
    set.addNode(first);
    set.addNode(second);
    // Both depth-1 nodes are kept because the comparator breaks depth ties by identity, so three
    // nodes remain.
    assertEquals(3, ((NodeSet) set.secondary).size());
    // Sorting is shallowest first, so the depth-2 node comes last.
    assertSame(deep, ((NodeSet) set.secondary).last());
    assertTrue(set.removeNode(first));
    // After first is removed, the set's text form ends with the deep node.
    assertTrue(set.toString().endsWith(", " + deep + "]"));
    // primary is a lazy supplier, so repeated get calls return the same instance.
    assertSame(((Supplier) set.primary).get(), ((Supplier) set.primary).get());

    final GraphNode detached = new GraphNode(0, false);
    // A detached node is refused on both add and remove with NullPointerException.
    assertThrows(NullPointerException.class, () -> set.addNode(detached));
    assertThrows(NullPointerException.class, () -> set.removeNode(detached));
  }

  @Test
  public void passSetsAddByPhase() {
    final MultiKindHolder passes = new MultiKindHolder(2);
    final GraphNode node = new GraphNode(0, true);
    assertFalse(passes.hasContent());
    // The boolean picks one of two sets: an update with false puts the node only in the false set,
    // and the true set gains it only after an update with true.
    passes.updateNode(node, false);
    assertTrue(passes.hasContent());
    assertTrue(passes.containsNode(node, false));
    assertFalse(passes.containsNode(node, true));
    passes.updateNode(node, true);
    assertTrue(passes.containsNode(node, true));
  }

  @Test
  public void releaseLockPoolsAtZeroAndRefusesLocksNotHeld() {
    final MultiKindHolder locks = new MultiKindHolder(3);
    final WriteLock lock = new WriteLock();
    // Two interested threads and two holds on the lock, the state two acquirers would leave it in.
    lock.interestedThreads = 2;
    lock.lock.lock();
    lock.lock.lock();
    ((Map) locks.primary).put("k", lock);

    // The first release leaves the lock in the map and puts nothing into the pool.
    locks.releaseLock("k");
    assertSame(lock, ((Map) locks.primary).get("k"));
    assertTrue(((LockPool) locks.secondary).queue.isEmpty());
    // The second release removes the lock from the map, pushes it into the pool and leaves it
    // fully unlocked.
    locks.releaseLock("k");
    assertFalse(((Map) locks.primary).containsKey("k"));
    assertSame(lock, ((LockPool) locks.secondary).queue.peek());
    assertFalse(lock.lock.isLocked());

    // Releasing a key no longer in the map throws NullPointerException; releasing a lock no thread
    // holds throws IllegalStateException.
    assertThrows(NullPointerException.class, () -> locks.releaseLock("k"));
    ((Map) locks.primary).put("idle", new WriteLock());
    assertThrows(IllegalStateException.class, () -> locks.releaseLock("idle"));
  }

  @Test
  public void actionWaitsInQueueUntilTargetIsSet() {
    final MultiKindHolder holder = new MultiKindHolder(0);
    final List applied = new ArrayList();
    final Action action = applied::add;
    // With no target set, the action is queued in primary instead of run.
    holder.applyOrQueue(action);
    assertEquals(Collections.singletonList(action), holder.primary);
    holder.secondary = "target";
    // Once secondary holds a target, applyOrQueue runs the action on it, and applied ends up
    // holding the target exactly once.
    holder.applyOrQueue(action);
    assertEquals(Collections.singletonList("target"), applied);
  }

  @Test
  public void unmodifiableMapClearAndReset() {
    final MultiKindHolder map = new MultiKindHolder(28);
    ((Map) map.primary).put("a", 1);
    // The first call builds the view from the map's contents at that moment and caches it, so a
    // later put of b does not show in it and writes to the view are refused.
    final Map view = map.getUnmodifiableMap();
    ((Map) map.primary).put("b", 2);
    assertSame(view, map.getUnmodifiableMap());
    assertEquals(Collections.singletonMap("a", 1), view);
    assertThrows(UnsupportedOperationException.class, () -> view.put("c", 3));

    final MultiKindHolder arrays = new MultiKindHolder(26);
    ((SparseIntArray) arrays.primary).put(1, 1);
    ((SparseIntArray) arrays.secondary).put(1, 1);
    // clear empties only the primary array, so the secondary array keeps its entry.
    arrays.clear();
    assertEquals(0, ((SparseIntArray) arrays.primary).size());
    assertEquals(1, ((SparseIntArray) arrays.secondary).size());

    // reset sets both fields to null.
    arrays.reset();
    assertNull(arrays.primary);
    assertNull(arrays.secondary);
  }
}
