// Stand-in for GregTech's matter fabricator: its configured rate and a machine's progress.
package gregtechmod.common.tileentities;

public class GT_TileEntity_Matterfabricator {
    public static int sMatterFabricationRate = 16666666;
    public int mProgresstime;
    public int mAmplifier;
}
