/*
 * Stand-in for Eclipse WindowBuilder's org.eclipse.wb.swing.FocusTraversalOnArray,
 * which no package registry serves: a focus traversal policy that steps through
 * the given components in array order, skipping those that can't take the focus.
 */
package org.eclipse.wb.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;

public class FocusTraversalOnArray extends FocusTraversalPolicy {

	private final Component[] componenti;

	public FocusTraversalOnArray(Component[] componenti) {
		this.componenti = componenti;
	}

	private int indice(Component c) {
		for (int i = 0; i < componenti.length; i++) {
			if (componenti[i] == c) return i;
		}
		return -1;
	}

	private Component passo(Component da, int verso) {
		int n = componenti.length;
		int i = indice(da);
		for (int k = 1; k <= n; k++) {
			Component c = componenti[Math.floorMod((i < 0 && verso < 0 ? 0 : i) + verso * k, n)];
			if (c.isEnabled() && c.isVisible() && c.isFocusable()) return c;
		}
		return null;
	}

	@Override
	public Component getComponentAfter(Container radice, Component c) {
		return passo(c, 1);
	}

	@Override
	public Component getComponentBefore(Container radice, Component c) {
		return passo(c, -1);
	}

	@Override
	public Component getFirstComponent(Container radice) {
		return passo(componenti[componenti.length - 1], 1);
	}

	@Override
	public Component getLastComponent(Container radice) {
		return passo(componenti[0], -1);
	}

	@Override
	public Component getDefaultComponent(Container radice) {
		return getFirstComponent(radice);
	}
}
