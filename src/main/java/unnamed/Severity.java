/*
 * Severity levels passed to Reporter.log; Warn is the only one defined.
 */
package unnamed;

public enum Severity {
  Warn
}
