/*
 * Wraps one public, mutable boolean, set by the constructor and read through getFlag.
 */
package app.flags;

public class FlagCarrier {
	public boolean flag;

	public FlagCarrier(boolean b) {
		flag = b;
	}

	public boolean getFlag() {
		return flag;
	}
}
