/*
 * Holds named script values in a chain of nested scopes, where each lookup checks its own map and
 * then its parents'. put always defines in the current scope, possibly shadowing a parent's
 * symbol. set, get and remove act on the nearest scope that has the name and throw
 * IllegalStateException when none does.
 */
package app.tags.eval;

import java.util.HashMap;
import java.util.Map;

public final class SymbolScope {
    public SymbolScope parent;
    /**
     * Created on the first put, so scopes that never define anything hold no map.
     */
    public Map<String, ScriptValue> symbols = null;

    public SymbolScope(SymbolScope parent) {
        this.parent = parent;
    }

    public final SymbolScope createChild() {
        return new SymbolScope(this);
    }

    public final void put(String symbolName, ScriptValue<?> symbolValue) {
        if (this.symbols == null) {
            this.symbols = new HashMap<>();
        }
        this.symbols.put(symbolName, symbolValue);
    }

    public final void set(String symbolName, ScriptValue<?> symbolValue) {
        SymbolScope scope = this;
        do {
            // containsKey is used rather than a null check, so a symbol bound to null still counts
            // as defined.
            if (scope.symbols != null && scope.symbols.containsKey(symbolName)) {
                scope.symbols.put(symbolName, symbolValue);
                return;
            }
            scope = scope.parent;
        } while (scope != null);
        String valueOf = String.valueOf(symbolName);
        // set never creates a symbol; an undefined name must be defined with put first.
        throw new IllegalStateException(valueOf.length() != 0 ? "Trying to modify a non existent symbol: ".concat(valueOf) : new String("Trying to modify a non existent symbol: "));
    }

    public final ScriptValue<?> get(String symbolName) {
        SymbolScope scope = this;
        do {
            if (scope.symbols != null && scope.symbols.containsKey(symbolName)) {
                return scope.symbols.get(symbolName);
            }
            scope = scope.parent;
        } while (scope != null);
        String valueOf = String.valueOf(symbolName);
        throw new IllegalStateException(valueOf.length() != 0 ? "Trying to get a non existent symbol: ".concat(valueOf) : new String("Trying to get a non existent symbol: "));
    }

    public final void remove(String symbolName) {
        // Walks up while the name is still visible from the current scope and removes it from the
        // nearest scope that holds it; if a child shadows a parent's x, removing x from the child
        // exposes the parent's x again.
        for (SymbolScope scope = this; scope.contains(symbolName); scope = scope.parent) {
            if (scope.symbols != null && scope.symbols.containsKey(symbolName)) {
                scope.symbols.remove(symbolName);
                return;
            }
        }
        throw new IllegalStateException();
    }

    public final boolean contains(String symbolName) {
        SymbolScope scope = this;
        do {
            if (scope.symbols != null && scope.symbols.containsKey(symbolName)) {
                return true;
            }
            scope = scope.parent;
        } while (scope != null);
        return false;
    }
}
