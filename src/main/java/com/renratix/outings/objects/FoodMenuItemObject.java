/*
 * Holds one orderable menu item as Gson maps it from menu JSON, plus order state kept on the
 * client: a quantity and the list of chosen modifier entries. createModifierHashmap,
 * removeModifierUncheckbox and createSingleModifierHashmap add, remove or replace entries in
 * modifiersHashmap, each a map with keys id, quantity, price, name, id2 and modifier_ids.
 * validator checks those entries against each modifier set's required count, and
 * getPriceWithModifiers and getAllModifiersIds read the same list to price the item and gather
 * ids. Price strings go through checkDataValidity, so a missing price reads as zero.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class FoodMenuItemObject implements Serializable {

    /**
     * Created object for modifiers selection
     */
    private ArrayList<HashMap<String,Object>> modifiersHashmap=new ArrayList<HashMap<String, Object>>();
    /**
     * These three collections are not written by any method in this class except setters and
     * quntityDecreamment, which clears them together with modifiersHashmap.
     */
    private ArrayList<HashMap<String,String>> modifiersNameHashmap=new ArrayList<HashMap<String, String>>();
    private ArrayList<HashMap<String,Object>> modifiersPricesHashmap=new ArrayList<HashMap<String, Object>>();
    private HashMap<String,Object> modifierIdsHashmap=new HashMap<>();
    @Expose
    @SerializedName("modifier_sets")
    private ArrayList<ModifierSetObject> modifierSets;
    @Expose
    @SerializedName("picture")
    private String picture;
    @Expose
    @SerializedName("available")
    private boolean available;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * Order count on the client, with no Gson annotation; it starts at 0 and scales
     * getTotalPriceInDouble and getPriceWithModifiers.
     */
    private int quantity = 0;


    public ArrayList<ModifierSetObject> getModifierSets() {
        return modifierSets;
    }

    public void setModifierSets(ArrayList<ModifierSetObject> modifierSets) {
        this.modifierSets = modifierSets;
    }


    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }


    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Formats the base price to two decimals, so a price of "4.5" gives "$4.50" and a null price
     * gives "$0.00".
     */
    public String getPriceFormatted() {
        return "$" + String.format("%.2f",getPriceInDouble());
    }

    /**
     * Reads through checkDataValidity, so callers get "0" rather than null; a non-numeric string
     * still makes the Double.valueOf callers throw NumberFormatException.
     */
    public String getPrice() {
        return checkDataValidity(price);
    }

    /**
     * Base price times quantity only; modifier prices are left out, unlike getPriceWithModifiers.
     */
    public double getTotalPriceInDouble() {
        return quantity * Double.valueOf(getPrice());
    }

    public double getPriceInDouble() {
        return Double.valueOf(getPrice());
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Checks if validity of data is ok
     */
    public static String checkDataValidity(String price){
        // Null, empty and the literal text "null" all map to "0", so the parsing getters always
        // have a number string for those cases.
        if(price==null||price.length()==0||price.equals("null")){
            return "0";
        }else {
            return price;
        }
    }

    /**
     * Gets quantity for the specific item
     */
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Increment the quantity for specific menuItem
     */
    public void quntityIncreamment(){
        quantity=quantity+1;
    }

    /**
     * Decrement the quantity, clearing the selected modifiers when it reaches zero
     */
    public void quntityDecreamment(){
        // The guard keeps quantity from going below zero.
        if(quantity>0)
            quantity=quantity-1;
        // This is checked after the decrement, so it also runs when quantity was already 0; the
        // modifier choices are wiped whenever the item leaves the order.
        if(quantity==0)
        {
            modifiersHashmap.clear();
            modifiersPricesHashmap.clear();
            modifiersNameHashmap.clear();
            modifierIdsHashmap.clear();
        }
    }


    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + name.hashCode();
        result = 31 * result + description.hashCode();
        return result;
    }

    /**
     * Creates a arraylist of modifiers list selected base on unique ids
     */
    public void createModifierHashmap(Object quantitybool, Object selctedQuantityItem, Object ID1, Object Price,String modifierName) {

        // Builds one selection entry: "id" holds quantitybool, "quantity" is fixed at 1, "id2"
        // holds ID1 (the modifier set id that validator matches on) and "modifier_ids" is a
        // one-element list.
        ArrayList<Integer> modifierIds = new ArrayList<>();
        Object quantity = false;
        quantity = quantitybool;

        // selctedQuantityItem must unbox to an Integer here, or the cast throws
        // ClassCastException.
        modifierIds.add(0,(int) selctedQuantityItem);
        // This local map is new for each call and is separate from the field of the same name.
        final HashMap<String,Object> modifierIdsHashmap=new HashMap<>();
        modifierIdsHashmap.put("id",quantity);
        modifierIdsHashmap.put("quantity",1);
        modifierIdsHashmap.put("price",Price);
        modifierIdsHashmap.put("name",modifierName);
        modifierIdsHashmap.put("id2",ID1);
        modifierIdsHashmap.put("modifier_ids",modifierIds);

        // No duplicate check is made, so calling twice with the same arguments stores two equal
        // entries and both count in validator and pricing.
        modifiersHashmap.add(modifierIdsHashmap);
    }

    /**
     * Remove modifier when unchecked
     */
    public void removeModifierUncheckbox(Object quantitybool, Object selctedQuantityItem, Object ID1,Object Price,String modifierName) {

        ArrayList<Integer> modifierIds = new ArrayList<>();
        Object quantity = false;
        quantity = quantitybool;

        // Rebuilds an entry exactly as createModifierHashmap does, so that HashMap and ArrayList
        // equality can find the stored one.
        modifierIds.add(0,(int) selctedQuantityItem);
        HashMap<String,Object> modifierIdsHashmap=new HashMap<>();
        modifierIdsHashmap.put("id",quantity);
        modifierIdsHashmap.put("quantity",1);
        modifierIdsHashmap.put("price",Price);
        modifierIdsHashmap.put("name",modifierName);
        modifierIdsHashmap.put("id2",ID1);
        modifierIdsHashmap.put("modifier_ids",modifierIds);

        // List.remove(Object) drops only the first entry whose six keys all compare equal; if any
        // argument differs in value or boxed type (such as an Integer price against a stored
        // Double), nothing is removed.
        modifiersHashmap.remove(modifierIdsHashmap);
    }


    /**
     * Creates a arraylist of modifiers list to single clickable modifiers
     */
    public void createSingleModifierHashmap(Object quantitybool, Object selctedQuantityItem, Object ID1,Object Price,String modifierName) {

        ArrayList<Integer> modifierIds = new ArrayList<>();
        Object quantity = false;
        quantity = quantitybool;
        boolean modifierSelected = false;

        /**
         * Check if selected an update that modifier id list
         */

        for(int i=0;i<modifiersHashmap.size();i++){
            // Entries are matched on "id2", the set id, so this set keeps one selection that is
            // swapped rather than added to.
            HashMap<String,Object> currentHashmap = modifiersHashmap.get(i);
            if(currentHashmap.get("id2").equals(ID1)){
                ArrayList<Integer> modifierIds2 = (ArrayList<Integer>) currentHashmap.get("modifier_ids");
                // The old list is emptied before the entry is pointed at the new one-element list,
                // so a stale id does not stay in any other reference to it.
                modifierIds2.clear();
                modifierIds.add(0,(int) selctedQuantityItem);
                currentHashmap.put("id",quantity);
                currentHashmap.put("quantity",1);
                currentHashmap.put("price",Price);
                currentHashmap.put("name",modifierName);
                currentHashmap.put("id2",ID1);
                currentHashmap.put("modifier_ids",modifierIds);
                modifierSelected =true;
            }
        }

        /**
         * Add if not already added
         */
        if(!modifierSelected){
            // Runs only when no entry for ID1 exists yet; the entry is built the same way as in
            // createModifierHashmap.
            HashMap<String,Object> modifierIdsHashmap=new HashMap<>();
            modifierIds.add(0,(int) selctedQuantityItem);
            modifierIdsHashmap.put("id",quantity);
            modifierIdsHashmap.put("quantity",1);
            modifierIdsHashmap.put("price",Price);
            modifierIdsHashmap.put("name",modifierName);
            modifierIdsHashmap.put("id2",ID1);
            modifierIdsHashmap.put("modifier_ids",modifierIds);

            modifiersHashmap.add(modifierIdsHashmap);
        }



    }

    /**
     *Getting modifier list
     */
    public ArrayList<HashMap<String,Object>>getModifiersHashmap(){
        return modifiersHashmap;
    }

    /**
     * Sets the modifier list
     */
    public void setModifiersHashmap(ArrayList<HashMap<String,Object>>modifiersHashmap){
        this.modifiersHashmap=modifiersHashmap;
    }

    public ArrayList<HashMap<String, String>> getModifiersNameHashmap() {
        return modifiersNameHashmap;
    }

    public void setModifiersNameHashmap(ArrayList<HashMap<String, String>> modifiersNameHashmap) {
        this.modifiersNameHashmap = modifiersNameHashmap;
    }

    public ArrayList<HashMap<String, Object>> getModifiersPricesHashmap() {
        return modifiersPricesHashmap;
    }

    public void setModifiersPricesHashmap(ArrayList<HashMap<String, Object>> modifiersPricesHashmap) {
        this.modifiersPricesHashmap = modifiersPricesHashmap;
    }

    public HashMap<String, Object> getModifierIdsHashmap() {
        return modifierIdsHashmap;
    }

    public void setModifierIdsHashmap(HashMap<String, Object> modifierIdsHashmap) {
        this.modifierIdsHashmap = modifierIdsHashmap;
    }

    public String validator(){
        // Only sets whose required count is above zero are checked, and the first one that falls
        // short ends the loop with its message.
        for(ModifierSetObject modifierSetObject:modifierSets) {
            if(modifierSetObject.getRequired() > 0) {
                int modifierSetcounter = 0;
                //count selected modifiers belonging to this set
                for (int i = 0; i < modifiersHashmap.size(); i++) {
                    // The stored "id2" value must unbox to an Integer for this cast to work.
                    if ((int)modifiersHashmap.get(i).get("id2") == modifierSetObject.getId()) {
                        modifierSetcounter++;
                    }
                }
                // Example: required 2 with one matching entry gives "Please select at least 2
                // items from " plus the set name; with required 1 the wording is singular.
                if(modifierSetcounter < modifierSetObject.getRequired()) {
                    if(modifierSetObject.getRequired() == 1) {
                        return "Please select at least "+modifierSetObject.getRequired()+" item from "+modifierSetObject.getName();
                    } else {
                        return "Please select at least "+modifierSetObject.getRequired()+" items from "+modifierSetObject.getName();
                    }
                }
            }
        }

        // An empty string means every required set is met; callers tell pass from fail this way.
        return "";
    }

    public Double getPriceWithModifiers(){
        // Starts at the base price, or 0.0 when the field is null.
        Double price=0.00;
        // Null, empty and "null" prices default to 0 here, as in the other price getters.
        if(this.price!=null) {
            price = Double.valueOf(checkDataValidity(this.price));
        }
        if(modifiersHashmap.size()>0){
            for(int i=0;i<modifiersHashmap.size();i++){
                if(modifiersHashmap.get(i).get("price")!=null) {
                    // Each stored price must be a Double, or this cast throws ClassCastException;
                    // null prices are skipped.
                    price += (Double) modifiersHashmap.get(i).get("price");
                }
            }
        }
        // Example: base "5.00", modifier prices 0.5 and 1.0, quantity 2 gives (5.0 + 0.5 + 1.0) ×
        // 2 = 13.0; with quantity 0 the result is 0.0.
        return price*quantity;
    }

    public ArrayList<Integer> getAllModifiersIds(){
        ArrayList<Integer> allModifiersIds=new ArrayList<>();
        if(modifiersHashmap.size()>0){
            for(int i=0;i<modifiersHashmap.size();i++){
                // Flattens every entry's id list in list order, so entries holding [3] and [8]
                // give [3, 8]; duplicates are kept.
                allModifiersIds.addAll((ArrayList<Integer>) modifiersHashmap.get(i).get("modifier_ids"));
            }
        }
        return allModifiersIds;
    }
}
