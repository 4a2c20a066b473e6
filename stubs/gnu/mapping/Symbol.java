// Stand-in for Kawa's gnu.mapping.Symbol: an interned name.
package gnu.mapping;

import java.util.*;

public final class Symbol {
	private static final Map<String, Symbol> table = new HashMap<>();

	/**
	 * Keeps no name, unlike Kawa's Symbol, whose getName returns it.
	 */
	public static synchronized Symbol valueOf(String name) { return table.computeIfAbsent(name, n -> new Symbol()); }
}
