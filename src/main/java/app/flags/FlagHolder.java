/*
 * Holds one public boolean that callers may overwrite; getFlag returns its current value.
 */
package app.flags;

public class FlagHolder {
	public boolean flag;

	public FlagHolder(boolean b) {
		flag = b;
	}

	public boolean getFlag() {
		return flag;
	}
}
