/*
 * Moves one shaped recipe ahead of a competing recipe so that a full grid of cover plates crafts
 * it. The target recipe outputs meta 16640 from eight plates at meta 0 with meta 768 in the
 * centre, and the competitor must be of class CoverRecipe. install runs at most once: it snapshots
 * the recipe list, validates the target's shape through fields b, c and d, and reorders the list.
 * It then verifies the result on a test grid, and any exception restores the snapshot and leaves
 * installed false.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;

public final class FZORecipeFixes {
    /**
     * attempted is set before any work, so a failed attempt is never retried; installed turns true
     * only after every check passes.
     */
    private static boolean attempted;
    private static boolean installed;
    public static boolean isInstalled(){return installed;}

    /**
     * Only the object's own class is searched, not its superclasses.
     */
    private static Object field(Object o,String n)throws Exception{Field f=o.getClass().getDeclaredField(n);f.setAccessible(true);return f.get(o);}
    private static boolean matchesStack(ItemStack s,int id,int meta){return s!=null&&s.itemID==id&&s.getItemDamage()==meta;}
    /**
     * The first match in list order wins, which is why a recipe's position decides what a grid
     * produces. The world argument is passed as null.
     */
    private static IRecipe findMatching(List<?> recipes,InventoryCrafting grid){for(Object o:recipes)if(((IRecipe)o).matches(grid,null))return(IRecipe)o;return null;}

    public static synchronized void install(){
        if(attempted)return;attempted=true;
        // The snapshot is a shallow copy of the list, used only to restore the original order on
        // failure.
        List<Object>recipes=CraftingManager.getInstance().getRecipeList();List<Object>snapshot=new ArrayList<Object>(recipes);
        try{
            Class<?>coverLib=Class.forName("com.eloraam.redpower.core.CoverLib");Block plate=(Block)coverLib.getField("blockCoverPlate").get(null);
            if(plate==null)throw new IllegalStateException("Microblock registry is unavailable");
            Object cableRecipe=null;
            // Exactly one shaped recipe may have this output, and it must be 3x3 with a single
            // result. Row-major index 4 is the centre slot, so it alone must hold meta 768.
            for(Object raw:recipes){IRecipe recipe=(IRecipe)raw;ItemStack out=recipe.getRecipeOutput();if(!(raw instanceof ShapedRecipes)||!matchesStack(out,plate.blockID,16640))continue;if(cableRecipe!=null)throw new IllegalStateException("Multiple covered cable recipes");int w=((Number)field(raw,"b")).intValue(),h=((Number)field(raw,"c")).intValue();ItemStack[]in=(ItemStack[])field(raw,"d");if(w!=3||h!=3||in.length!=9||out.stackSize!=1)throw new IllegalStateException("Unexpected cable recipe dimensions/output");for(int i=0;i<9;i++){int meta=i==4?768:0;if(!matchesStack(in[i],plate.blockID,meta))throw new IllegalStateException("Unexpected cable ingredient at "+i);}cableRecipe=raw;}
            if(cableRecipe==null)throw new IllegalStateException("Covered cable recipe missing");
            // The container exists only to back the test grid and permits any player.
            InventoryCrafting grid=new InventoryCrafting(new Container(){public boolean canInteractWith(EntityPlayer p){return true;}},3,3);
            for(int i=0;i<9;i++)grid.setInventorySlotContents(i,new ItemStack(plate.blockID,1,i==4?768:0));
            IRecipe competing=findMatching(recipes,grid);
            // The competitor must sit earlier because it matched first. Reinserting at its index
            // puts the target just before it; for example, with the competitor at 10 and the
            // target at 50, the target moves to 10 and the competitor shifts to 11.
            if(competing!=cableRecipe){if(competing==null||!competing.getClass().getName().equals("com.eloraam.redpower.core.CoverRecipe"))throw new IllegalStateException("Unexpected competing cable recipe");recipes.remove(cableRecipe);recipes.add(recipes.indexOf(competing),cableRecipe);}
            // The size check confirms that the move neither lost nor duplicated any entries.
            IRecipe matched=findMatching(recipes,grid);ItemStack output=matched==null?null:matched.getCraftingResult(grid);if(matched!=cableRecipe||!matchesStack(output,plate.blockID,16640)||output.stackSize!=1||recipes.size()!=snapshot.size())throw new IllegalStateException("Cable priority verification failed");
            // Clearing the centre leaves a ring of eight plates, which must still craft eight
            // items at meta 6144 through whichever recipe now matches.
            grid.setInventorySlotContents(4,null);IRecipe cover=findMatching(recipes,grid);ItemStack covers=cover==null?null:cover.getCraftingResult(grid);if(!matchesStack(covers,plate.blockID,6144)||covers.stackSize!=8)throw new IllegalStateException("Hollow cover recovery changed");
            installed=true;System.out.println("[FZO Recipe Fixes] Verified covered cable priority; original ingredients and hollow covers preserved");
        }catch(Exception e){recipes.clear();recipes.addAll(snapshot);System.err.println("[FZO Recipe Fixes] FAIL-SAFE: "+e+"; original recipe order restored");}
    }
}
