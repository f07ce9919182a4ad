/*
 * Forwards build to whatever builder getDelegate returns, and shows that delegate in toString
 * output.
 */
package app.io;

public abstract class DelegatingWrapper extends ef.ProductBuilder {

	public int flags = 0x400000;

	public abstract ef.ProductBuilder getDelegate();

	@Override
	public String toString() {
		return f7.ObjectFormatting.describe(this).add("delegate", getDelegate()).toString();
	}

	@Override
	public ef.Product build() {
		return getDelegate().build();
	}
}
