/*
 * Turns an arbitrary object graph into a deterministic JSON-like string. Strings, chars and enums
 * are quoted, numbers and booleans are written raw, and stacks, items and blocks are reduced to
 * their ids. Arrays and collections become lists. Maps and all other objects become objects with
 * sorted keys, and plain objects are walked field by field up the class hierarchy. Containers
 * nested past depth 8 throw instead of recursing further.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FZORecipeFingerprint {
    static String quote(String s){StringBuilder b=new StringBuilder("\"");for(char c:s.toCharArray()){ if(c=='"'||c=='\\')b.append('\\').append(c); else if(c<' ')b.append(String.format("\\u%04x",(int)c)); else b.append(c);}return b.append('"').toString();}
    static String dump(Object o,int depth)throws Exception{
        if(o==null)return "null";
        if(o instanceof String||o instanceof Character||o instanceof Enum)return quote(o.toString());
        if(o instanceof Number||o instanceof Boolean)return o.toString();
        // NBT appears as the quoted toString of the compound, or null when the stack has none.
        if(o instanceof ItemStack){ItemStack s=(ItemStack)o;return "{\"id\":"+s.itemID+",\"meta\":"+s.getItemDamage()+",\"count\":"+s.stackSize+",\"nbt\":" +(s.stackTagCompound==null?"null":quote(s.stackTagCompound.toString()))+"}";}
        if(o instanceof Item)return "{\"item\":"+((Item)o).itemID+"}";
        if(o instanceof Block)return "{\"block\":"+((Block)o).blockID+"}";
        // The depth check sits after the leaf cases, so leaves serialize at any depth and only
        // arrays, collections, maps and plain objects beyond depth 8 throw.
        if(depth>8)throw new IllegalStateException("Audit depth exceeded: "+o.getClass());
        if(o.getClass().isArray()){StringBuilder b=new StringBuilder("[");for(int i=0;i<Array.getLength(o);i++){if(i>0)b.append(',');b.append(dump(Array.get(o,i),depth+1));}return b.append(']').toString();}
        // Collections keep their iteration order; because the buffer starts as "[", a length above
        // 1 means an element was already written.
        if(o instanceof Collection){StringBuilder b=new StringBuilder("[");for(Object e:(Collection<?>)o){if(b.length()>1)b.append(',');b.append(dump(e,depth+1));}return b.append(']').toString();}
        // Keys are dumped and then sorted as strings, so the output does not depend on map
        // iteration order. Keys that dump to the same string collapse into one entry, and string
        // keys end up quoted twice, for example "\"a\"".
        if(o instanceof Map){TreeMap<String,String>m=new TreeMap<String,String>();for(Object k:((Map<?,?>)o).keySet())m.put(dump(k,depth+1),dump(((Map<?,?>)o).get(k),depth+1));StringBuilder b=new StringBuilder("{");for(String k:m.keySet()){if(b.length()>1)b.append(',');b.append(quote(k)).append(':').append(m.get(k));}return b.append('}').toString();}
        TreeMap<String,String>m=new TreeMap<String,String>();m.put("class",quote(o.getClass().getName()));
        // Field keys are prefixed with the declaring class, so a field shadowed in a subclass
        // stays distinct. Output follows sorted key order, not declaration order.
        for(Class<?>c=o.getClass();c!=Object.class;c=c.getSuperclass())for(Field f:c.getDeclaredFields()){if(Modifier.isStatic(f.getModifiers())||f.isSynthetic()||f.getType()==Class.class||f.getType()==Random.class)continue;f.setAccessible(true);m.put(c.getName()+"."+f.getName(),dump(f.get(o),depth+1));}
        StringBuilder b=new StringBuilder("{");for(String k:m.keySet()){if(b.length()>1)b.append(',');b.append(quote(k)).append(':').append(m.get(k));}return b.append('}').toString();
    }
}
