package app.actions;

/**
 * Shared stateless instance. It declares no members of its own.
 */
public final class SingletonDialogListener implements c.c.b.d.b0.d_2.b_2 {
   public static final SingletonDialogListener INSTANCE = new SingletonDialogListener();
}
