// Stand-in for Kawa 1.x's gnu.expr.ModuleMethod: a module's procedure.
package gnu.expr;

import gnu.mapping.*;

public class ModuleMethod {
	public final ModuleBody module;
	public final int selector;
	public final Object name;

	/**
	 * Unlike Kawa's, which also takes numArgs, this constructor takes no argument count.
	 */
	public ModuleMethod(ModuleBody module, int selector, Object name) {
		this.module = module;
		this.selector = selector;
		this.name = name;
	}

	public Object apply0() throws Throwable { return applyN(new Object[0]); }
	public Object apply1(Object arg1) throws Throwable { return applyN(new Object[] {arg1}); }

	public Object applyN(Object[] args) throws Throwable {
		CallContext ctx = new CallContext();
		int code = args.length == 0 ? module.match0(this, ctx)
			: args.length == 1 ? module.match1(this, args[0], ctx)
			: args.length == 2 ? module.match2(this, args[0], args[1], ctx)
			: args.length == 3 ? module.match3(this, args[0], args[1], args[2], ctx)
			: args.length == 4 ? module.match4(this, args[0], args[1], args[2], args[3], ctx) : ModuleBody.NO_MATCH;
		if (code == 0)
			return ctx.runUntilValue();
		if ((code & 0xffff0000) != 0xfff40000) // 0xfff4000N: argument N has the wrong type
			throw new IllegalArgumentException(name + " does not take " + args.length + " arguments");
		int position = code & 0xffff;
		throw new WrongType(new ClassCastException(), String.valueOf(name), position, args[position - 1]);
	}
}
