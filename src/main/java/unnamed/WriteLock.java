/*
 * Pairs a reentrant lock with a count of the threads that want it.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class WriteLock {
  public final ReentrantLock lock = new ReentrantLock();
  public int interestedThreads;
}
