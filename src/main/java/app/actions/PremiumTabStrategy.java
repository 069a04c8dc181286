/*
 * INSTANCE is built once when the class loads and holds no state, so every caller can share it.
 */
package app.actions;

/**
 * Tab setup of the Premium pager: one shared stateless instance that declares no members of its own.
 */
public final class PremiumTabStrategy implements c.c.b.d.b0.d_2.b_2 {
   public static final PremiumTabStrategy INSTANCE = new PremiumTabStrategy();
}
