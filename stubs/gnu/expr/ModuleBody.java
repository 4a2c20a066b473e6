// Stand-in for Kawa 1.x's gnu.expr.ModuleBody: match/apply by selector.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
	public static final int NO_MATCH = 0xfff10000;

	public int match0(ModuleMethod proc, CallContext ctx) { return NO_MATCH; }
	public int match1(ModuleMethod proc, Object a1, CallContext ctx) { return NO_MATCH; }
	public int match2(ModuleMethod proc, Object a1, Object a2, CallContext ctx) { return NO_MATCH; }
	public int match3(ModuleMethod proc, Object a1, Object a2, Object a3, CallContext ctx) { return NO_MATCH; }
	public int match4(ModuleMethod proc, Object a1, Object a2, Object a3, Object a4, CallContext ctx) {
		return NO_MATCH;
	}

	public Object apply0(ModuleMethod proc) throws Throwable { throw noSuchProcedure(proc); }
	public Object apply1(ModuleMethod proc, Object a1) throws Throwable { throw noSuchProcedure(proc); }
	public Object apply2(ModuleMethod proc, Object a1, Object a2) throws Throwable { throw noSuchProcedure(proc); }
	public Object apply3(ModuleMethod proc, Object a1, Object a2, Object a3) throws Throwable { throw noSuchProcedure(proc); }
	public Object apply4(ModuleMethod proc, Object a1, Object a2, Object a3, Object a4) throws Throwable {
		throw noSuchProcedure(proc);
	}

	private static IllegalStateException noSuchProcedure(ModuleMethod proc) {
		return new IllegalStateException("no procedure " + proc.name);
	}
}
