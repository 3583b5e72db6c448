// Stand-in for FML's FMLCommonHandler: the side the game runs on, set by the start.
package cpw.mods.fml.common;

public class FMLCommonHandler {
    public enum Side {
        CLIENT, SERVER;

        public boolean isClient() { return this == CLIENT; }
    }

    private static final FMLCommonHandler instance = new FMLCommonHandler();
    /**
     * A public field that the caller sets; FML works out the side from how the game was started.
     */
    public Side side = Side.SERVER;

    public static FMLCommonHandler instance() { return instance; }

    public Side getSide() { return side; }
}
