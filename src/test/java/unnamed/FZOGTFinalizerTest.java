/*
 * Runs Start.build and the mod's post-init once for the whole class. Each test then checks one
 * job's result on the shared crafting list, the ore dictionary and the GregTech recipe lists.
 * Every test reads that one state, so a test that changes it must put it back, as
 * gtInputsAreIsolated does with the steel ores. craft() returns the first matching recipe, so the
 * order of the recipe list is part of what is tested.
 */
package unnamed;

import static host.Start.stack;
import static org.junit.Assert.*;

import gregtechmod.api.GT_Recipe;
import gregtechmod.common.tileentities.GT_TileEntity_Matterfabricator;
import host.Start;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import org.junit.BeforeClass;
import org.junit.Test;

/** One test a job, after one post-init over the stand-in installation. */
public class FZOGTFinalizerTest {
    @BeforeClass
    public static void postInit() throws Exception {
        Start.build();
        Start.postInit();
    }

    static void assertStack(int id, int damage, int size, ItemStack s) {
        // Compares "id:damage xsize" strings so that a failure shows both stacks. A null stack
        // becomes null and fails against the expected text.
        assertEquals(id + ":" + damage + "x" + size, s == null ? null : s.itemID + ":" + s.getItemDamage() + "x" + s.stackSize);
    }

    /** What the game's crafting grid gives for these slots: the first recipe in the list that matches. */
    static ItemStack craft(ItemStack... slots) {
        // A container that allows any player, backing a 3 by 3 grid. Arguments fill the slots row
        // by row from the top-left, and slots past the last argument stay empty.
        InventoryCrafting grid = new InventoryCrafting(new Container() {
            public boolean canInteractWith(EntityPlayer p) { return true; }
        }, 3, 3);
        for (int i = 0; i < slots.length; i++) grid.setInventorySlotContents(i, slots[i]);
        for (Object r : CraftingManager.getInstance().getRecipeList())
            if (((IRecipe) r).matches(grid, null)) return ((IRecipe) r).getCraftingResult(grid);
        return null;
    }

    /**
     * Returns the first recipe whose output matches on ID and damage, ignoring size, or null when
     * none does.
     */
    static IRecipe find(int id, int damage) {
        for (Object r : CraftingManager.getInstance().getRecipeList()) {
            ItemStack out = ((IRecipe) r).getRecipeOutput();
            if (out != null && out.itemID == id && out.getItemDamage() == damage) return (IRecipe) r;
        }
        return null;
    }

    static Object[] input(Object recipe) throws Exception {
        // getDeclaredField looks only at the recipe's own class, so this works only for classes
        // that declare a field named input themselves.
        Field f = recipe.getClass().getDeclaredField("input");
        f.setAccessible(true);
        return (Object[]) f.get(recipe);
    }

    @Test
    public void gtInputsAreIsolated() throws Exception {
        // The brass-block recipe now names the mod's private ore entry instead of the shared
        // ingotBrass.
        assertEquals("fzoGT.ingotBrass", input(find(4058, 7))[0]);
        List<ItemStack> shared = OreDictionary.getOres("ingotBrass"), own = OreDictionary.getOres("fzoGT.ingotBrass");
        assertEquals(2, own.size());
        for (int i = 0; i < 2; i++) {
            // The private list holds separate stacks of size 1 with the same ID and damage as the
            // shared entries, not the same objects.
            assertNotSame(shared.get(i), own.get(i));
            assertStack(shared.get(i).itemID, shared.get(i).getItemDamage(), 1, own.get(i));
        }
        // In the hull recipe, slot 4 (the centre of the 3 by 3 input) held 4058:11 in build and
        // must now hold 4058:62.
        Object[] hull = input(find(4058, 44));
        assertEquals("fzoGT.plateIridiumAlloy", hull[0]);
        assertStack(4058, 62, 1, (ItemStack) hull[4]);
        List<ItemStack> steel = OreDictionary.getOres("ingotSteel"), saved = new ArrayList<ItemStack>(steel);
        // getOres returns the live list, so clearing it empties the shared ingotSteel entry; the
        // finally block restores it for the other tests.
        steel.clear();
        try {
            // With shared steel empty, GT steel 21256:26 in a one-wide column of two still crafts
            // the steel plate, and one ingot still crafts the dust. Both recipes must therefore
            // read the private steel entries.
            assertStack(21256, 78, 1, craft(stack(21256, 26, 1), null, null, stack(21256, 26, 1)));
            assertStack(21257, 26, 1, craft(stack(21256, 26, 1)));
        } finally {
            steel.addAll(saved);
        }
        // The tungsten recipe's ore name was never registered, so its input list is empty and the
        // recipe must be gone.
        assertNull("the recipe left with an empty ore input is dropped", find(21256, 90));
    }

    @Test
    public void baselineKeepsListedRecipesAndEntries() {
        assertNotNull(find(136, 16640));
        assertNotNull(find(457, 2));
        // build added the cover recipe first; it now sits second, so post-init placed one recipe
        // ahead of it.
        assertEquals("com.eloraam.redpower.core.CoverRecipe", CraftingManager.getInstance().getRecipeList().get(1).getClass().getName());
        // The shared brass and ruby lists still hold the two entries each that build registered.
        assertEquals(2, OreDictionary.getOres("ingotBrass").size());
        assertEquals(2, OreDictionary.getOres("gemRuby").size());
    }

    @Test
    public void drawplateBecomesDiamond() {
        // The drawplate recipe's first input was the diamond drawplate 21262 in build and must now
        // be a plain diamond.
        assertStack(Item.diamond.itemID, 0, 1, (ItemStack) ((ShapedOreRecipe) find(4058, 55)).getInput()[0]);
    }

    @Test
    public void cellsAreBalanced() {
        // The cell macerator entry gave 4 small dusts and the lava-cell centrifuge gave 18 tin
        // ingots in build; the cell pass cuts them to 1 and 6.
        assertStack(21261, 244, 1, FZOGTIsolation.macerator.get(0)[1]);
        assertStack(30244, 0, 6, GT_Recipe.sCentrifugeRecipes.get(0).mOutput4);
    }

    @Test
    public void matterRateAndSavedProgressMigrate() {
        // The rate goes from build's 16666666 to 300000.
        assertEquals(300000, GT_TileEntity_Matterfabricator.sMatterFabricationRate);
        GT_TileEntity_Matterfabricator machine = new GT_TileEntity_Matterfabricator();
        machine.mProgresstime = 8333333;
        NBTTagCompound tag = new NBTTagCompound();
        // With no rate in the tag, progress is rescaled in proportion. 8333333 is half of 16666666
        // and becomes 150000, half of 300000.
        FZOGTMatterBalance.load(machine, tag);
        assertEquals(150000, machine.mProgresstime);
        // save records the rate it used under FZOMatterRate, which is what lets the round trip in
        // the error-path test read back unscaled.
        FZOGTMatterBalance.save(machine, tag);
        assertEquals(300000, tag.getInteger("FZOMatterRate"));
    }

    @Test
    public void rpBrassIsBlocked() {
        List<ItemStack[]> machines = new ArrayList<ItemStack[]>(FZOGTIsolation.macerator);
        machines.addAll(FZOGTIsolation.compressor);
        // No macerator, compressor or bender recipe may take RedPower brass (9259) as input.
        for (ItemStack[] r : machines) assertFalse(r[0].itemID == 9259);
        for (GT_Recipe r : GT_Recipe.sBenderRecipes) assertFalse(r.mInput1.itemID == 9259);
        // GT brass still turns into dust in the grid, while RedPower brass alone now crafts
        // nothing, though build's dust recipe read ingotBrass, which held both.
        assertStack(21257, 25, 1, craft(stack(21256, 25, 1)));
        assertNull(craft(stack(9259, 2, 1)));
    }

    @Test
    public void fusionIsBalanced() {
        // Fusion EU/t was -32768 in build.
        assertEquals(-2048, GT_Recipe.sFusionRecipes.get(0).mEUt);
    }

    @Test
    public void distillationIsBalanced() throws Exception {
        // The first distillation recipe drew 128 EU/t in build. verify() returns a report that
        // must start with PASS.
        assertEquals(64, GT_Recipe.sDistillationRecipes.get(0).mEUt);
        assertTrue(FZOGTDistillationBalance.verify().startsWith("PASS"));
    }

    @Test
    public void steelIsBalanced() {
        for (String name : new String[] { "ingotSteel", "nuggetSteel", "plateSteel", "blockSteel" }) {
            // Each steel name gets one private entry while the shared entry keeps both of build's
            // stacks.
            assertEquals(1, OreDictionary.getOres("fzoGT." + name).size());
            assertEquals(2, OreDictionary.getOres(name).size());
        }
        // build put 19 entries in the macerator list and 5 in the compressor list.
        assertEquals(2, FZOGTIsolation.macerator.size());
        assertEquals(3, FZOGTIsolation.compressor.size());
        // build gave each of these machines two steel recipes, and the bender two brass recipes as
        // well, hence two benders left against one each elsewhere.
        List<?>[] lists = { GT_Recipe.sAlloySmelterRecipes, GT_Recipe.sAssemblerRecipes, GT_Recipe.sBenderRecipes, GT_Recipe.sBlastRecipes };
        Map<?, ?>[] maps = { GT_Recipe.pAlloySmelterRecipes, GT_Recipe.pAssemblerRecipes, GT_Recipe.pBenderRecipes, GT_Recipe.pBlastRecipes };
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 2 ? 2 : 1, lists[i].size());
            // After removals, each index map must have one key per recipe, and every index must
            // point at a recipe whose two inputs produce that key.
            assertEquals(lists[i].size(), maps[i].size());
            for (Map.Entry<?, ?> e : maps[i].entrySet()) {
                GT_Recipe r = (GT_Recipe) lists[i].get((Integer) e.getValue());
                assertEquals(e.getKey(), GT_Recipe.stacksToLong(r.mInput1, r.mInput2));
            }
        }
    }

    @Test
    public void iridiumPlateCraftsFromGtIridium() {
        ItemStack i = stack(21256, 16, 1), a = stack(30249, 0, 1);
        // GT iridium at the corners, advanced alloy on the edges and a diamond in the centre give
        // IC2's iridium plate.
        assertStack(30248, 0, 1, craft(i, a, i, a, stack(Item.diamond.itemID, 0, 1), a, i, a, i));
    }

    @Test
    public void gemRecipesAreSwapped() throws Exception {
        for (Object r : CraftingManager.getInstance().getRecipeList()) {
            ItemStack out = ((IRecipe) r).getRecipeOutput();
            // build added a shaped and a shapeless block-to-gem recipe for damages 32 to 34 of
            // both the material and dust items. Any recipe with such a 9-stack output that remains
            // must be a vanilla ShapelessRecipes.
            assertFalse(out != null && out.stackSize == 9 && out.getItemDamage() >= 32 && out.getItemDamage() <= 34
                && !(r instanceof net.minecraft.item.crafting.ShapelessRecipes));
        }
        // A GT sapphire block gives 9 GT sapphire gems.
        assertStack(21256, 33, 9, craft(stack(4058, 5, 1)));
        // RedPower ruby crafts into GT ruby, and GT green sapphire crafts into RedPower's, so the
        // gems convert both ways.
        assertStack(21256, 32, 1, craft(stack(9258, 0, 1)));
        assertStack(9258, 2, 1, craft(stack(21256, 34, 1)));
    }

    @Test
    public void coveredCableTakesPriority() {
        ItemStack p = stack(136, 0, 1);
        // A cover in the centre of the plate ring must give the covered cable, not the cover
        // recipe's 8 hollow covers. With an empty centre the ring still gives hollow covers of
        // damage 6144 + 0.
        assertStack(136, 16640, 1, craft(p, p, p, p, stack(136, 768, 1), p, p, p, p));
        assertStack(136, 6144, 8, craft(p, p, p, p, null, p, p, p, p));
        assertTrue(FZORecipeFixes.isInstalled());
    }
}
