/*
 * Forge post-init handler that, once other mods have loaded, rewrites and filters the shared
 * crafting and ore-dictionary registries and then runs the balance passes. Recipes whose output
 * FZOGTIsolation.owned accepts have their ore keys moved to "fzoGT."-prefixed names and their ore
 * lists copied, and those left with an empty ore key are dropped. Ore entries are then trimmed to
 * a bundled baseline, and recipes not owned are removed unless a recipe baseline lists them;
 * startup is refused if any baseline recipe is absent. The client and server each read their own
 * baseline files. The balance classes run last, in a fixed order, on the narrowed registries.
 */
package unnamed;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

/**
 * The dependency string loads this mod after GregTech_Addon and after every other mod, so the
 * registries it narrows are already filled.
 */
@Mod(modid = "FZOGTIsolation", name = "FZO GregTech Isolation", version = "0.1.9",
    dependencies = "required-after:GregTech_Addon;after:*", acceptedMinecraftVersions = "[1.4.7]")
@NetworkMod(clientSideRequired = true, serverSideRequired = true)
public class FZOGTFinalizer {
    /**
     * Matches on the class name prefix of the output's item; a null output or item gives false.
     */
    private static boolean bibliocraftRecipe(IRecipe recipe) {
        ItemStack output = recipe.getRecipeOutput();
        return output != null && output.getItem() != null
            && output.getItem().getClass().getName().startsWith("jds.bibliocraft.");
    }
    @Mod.PostInit
    public void finalizeRegistries(FMLPostInitializationEvent event) throws Exception {
        Class<?> mod = Class.forName("gregtechmod.GT_Mod");
        Object self = mod.getField("instance").get(null);
        Block[] blocks = (Block[]) mod.getField("mBlocks").get(self);
        // The block at index 1 of GT_Mod.mBlocks supplies the item ID that the output checks below
        // compare against.
        int gt = blocks[1].blockID;
        for (Object item : CraftingManager.getInstance().getRecipeList()) {
            if (!FZOGTIsolation.owned(((IRecipe) item).getRecipeOutput())) continue;
            if (item.getClass().getName().equals("ic2.core.AdvRecipe") ||
                item.getClass().getName().equals("ic2.core.AdvShapelessRecipe")) {
                Field f = item.getClass().getDeclaredField("input");
                f.setAccessible(true);
                Object[] in = (Object[]) f.get(item);
                for (int i = 0; i < in.length; i++) {
                    if (in[i] instanceof String) {
                        String key = (String) in[i];
                        // "plateIridium" is renamed first, so such a recipe ends up asking for
                        // "fzoGT.plateIridiumAlloy".
                        if (key.equals("plateIridium")) key = "plateIridiumAlloy";
                        String gtKey = "fzoGT." + key;
                        List<ItemStack> gtOres = OreDictionary.getOres(gtKey);
                        // An empty prefixed key is seeded with copies of the stacks currently
                        // under the plain key, so those entries are separate stack objects from
                        // the originals.
                        if (gtOres.isEmpty())
                            for (ItemStack ore : OreDictionary.getOres(key)) gtOres.add(ore.copy());
                        in[i] = gtKey;
                    }
                    // This check runs for every slot after the key rewrite: for output gt:44, an
                    // input stack gt:11 becomes gt:62 with the same stack size.
                    ItemStack out = ((IRecipe) item).getRecipeOutput();
                    if (out.itemID == gt && out.getItemDamage() == 44 && in[i] instanceof ItemStack &&
                        ((ItemStack) in[i]).itemID == gt && ((ItemStack) in[i]).getItemDamage() == 11)
                        in[i] = new ItemStack(gt, ((ItemStack) in[i]).stackSize, 62);
                }
            }
            // List inputs are replaced with new ArrayList copies, fixing the alternatives a recipe
            // accepts as they stand now, so later edits to ore-dictionary lists such as the
            // trimming below do not change them.
            if (item instanceof ShapedOreRecipe) {
                Object[] in = ((ShapedOreRecipe) item).getInput();
                for (int i = 0; i < in.length; i++)
                    if (in[i] instanceof List) in[i] = new ArrayList<ItemStack>((List<ItemStack>) in[i]);
            }
            if (item instanceof ShapelessOreRecipe) {
                // ShapelessOreRecipe keeps its inputs in a private list, read reflectively and
                // copied the same way.
                Field f = ShapelessOreRecipe.class.getDeclaredField("input");
                f.setAccessible(true);
                List<Object> in = (List<Object>) f.get(item);
                for (int i = 0; i < in.size(); i++)
                    if (in.get(i) instanceof List) in.set(i, new ArrayList<ItemStack>((List<ItemStack>) in.get(i)));
            }
        }
        // Discard owned recipes whose ore-dictionary inputs no longer have any entries.
        for (Iterator<IRecipe> it = CraftingManager.getInstance().getRecipeList().iterator(); it.hasNext();) {
            IRecipe item = it.next();
            if (!FZOGTIsolation.owned(item.getRecipeOutput())) continue;
            try {
                Field f = item.getClass().getDeclaredField("input");
                f.setAccessible(true);
                boolean missing = false;
                Object in = f.get(item);
                // The input is an array for the IC2 classes and an Iterable otherwise; a recipe
                // whose runtime class declares no field named input throws NoSuchFieldException
                // and is kept.
                for (Object o : in instanceof Object[] ? java.util.Arrays.asList((Object[]) in) : (Iterable<Object>) in)
                    if (o instanceof String && OreDictionary.getOres((String) o).isEmpty()) missing = true;
                if (missing) it.remove();
            } catch (NoSuchFieldException ignored) {}
        }
        boolean client = FMLCommonHandler.instance().getSide().isClient();
        // The choice of file prefix depends on which side is running.
        String prefix = client ? "/fzo-client-baseline" : "/fzo-baseline";
        java.io.DataInputStream ore = new java.io.DataInputStream(
            FZOGTFinalizer.class.getResourceAsStream(prefix + "-ores.bin"));
        // The ore baseline is a name count followed, per name, by a UTF string, an entry count and
        // pairs of ints for item ID and damage; stacks outside that set are removed, and names not
        // in the file are left alone.
        int oreCount = ore.readInt();
        for (int i = 0; i < oreCount; i++) {
            String name = ore.readUTF();
            int entries = ore.readInt();
            java.util.Set<String> allowed = new java.util.HashSet<String>();
            for (int j = 0; j < entries; j++) allowed.add(ore.readInt() + ":" + ore.readInt());
            for (Iterator<ItemStack> it = OreDictionary.getOres(name).iterator(); it.hasNext();) {
                ItemStack stack = it.next();
                if (!allowed.contains(stack.itemID + ":" + stack.getItemDamage())) it.remove();
            }
        }
        ore.close();
        java.io.DataInputStream baseline = new java.io.DataInputStream(
            FZOGTFinalizer.class.getResourceAsStream(prefix + "-recipes.bin"));
        // The recipe baseline is a count followed by length-prefixed UTF-8 fingerprints, counted
        // as a multiset: a fingerprint read twice maps to 2.
        int expected = baseline.readInt();
        java.util.Map<String, Integer> verified = new java.util.HashMap<String, Integer>();
        for (int i = 0; i < expected; i++) {
            byte[] data = new byte[baseline.readInt()];
            baseline.readFully(data);
            String key = new String(data, "UTF-8");
            verified.put(key, verified.containsKey(key) ? verified.get(key) + 1 : 1);
        }
        baseline.close();
        int removed = 0;
        for (Iterator<IRecipe> it = CraftingManager.getInstance().getRecipeList().iterator(); it.hasNext();) {
            IRecipe item = it.next();
            // BiblioCraft recipes are kept without checking them against the baseline.
            if (FZOGTIsolation.owned(item.getRecipeOutput()) || bibliocraftRecipe(item)) continue;
            // Each live match uses up one count, so copies beyond the baseline count are removed
            // like unknown recipes; for example, three live copies against a count of 2 lose the
            // third.
            String key = FZORecipeFingerprint.dump(item, 0);
            Integer count = verified.get(key);
            if (count == null || count == 0) { it.remove(); removed++; } else verified.put(key, count - 1);
        }
        // A count still above zero means a baseline recipe is no longer in the live list.
        for (Integer remaining : verified.values())
            if (remaining != 0) throw new IllegalStateException(
                "Existing assembly recipes differ from the verified baseline. Installation refused.");
        // If the drawplate is null this step is skipped; otherwise, in shaped ore recipes giving
        // gt:55, any input with the drawplate's item ID, whatever its damage, becomes one diamond.
        ItemStack drawplate = (ItemStack) Class.forName("gregtechmod.common.GT_ModHandler").getField("mDiamondDrawplate").get(null);
        if (drawplate != null) for (Object item : CraftingManager.getInstance().getRecipeList()) {
            ItemStack out = ((IRecipe) item).getRecipeOutput();
            if (out == null || out.itemID != gt || out.getItemDamage() != 55 ||
                !(item instanceof ShapedOreRecipe)) continue;
            Object[] in = ((ShapedOreRecipe) item).getInput();
            for (int i = 0; i < in.length; i++) if (in[i] instanceof ItemStack &&
                ((ItemStack) in[i]).itemID == drawplate.itemID) in[i] = new ItemStack(Item.diamond, 1, 0);
        }
        // The passes run after the baseline filter, so they edit only surviving tables, and any
        // one throwing aborts post-init; brass and steel both prune the macerator, compressor and
        // bender tables and rebuild the bender index, with steel going second.
        FZOGTCellBalance.apply();
        FZOGTMatterBalance.configure();
        FZOGTBrassBalance.apply();
        FZOGTFusionBalance.apply();
        FZOGTDistillationBalance.apply();
        FZOGTSteelBalance.apply();
        System.out.println("[FZO GT] Existing ore alternatives preserved; GT alternatives frozen separately; foreign additions removed=" + removed);
        FZOIridiumRecipes.apply();
        FZOGemRecipes.apply();
        FZORecipeFixes.install();
    }
}
