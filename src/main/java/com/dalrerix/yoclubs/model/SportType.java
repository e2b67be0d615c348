/*
 * Holds a static registry of the eight known sports, keyed by string, and looks up each sport's
 * label and icon. registerAll must run before labelOf, iconOf or sortedValues, because the
 * registry map is null until then. The "order" field of each entry drives SportTypeComparator,
 * which sortedValues uses.
 */
package com.dalrerix.yoclubs.model;

import com.dalrerix.yoclubs.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SportType
{
  /**
   * Maps each key to its SportType. registerAll replaces the whole map on every call.
   */
  private static Map registry;
  private int iconRes;
  private String label;
  int order;
  private String key;
  
  public SportType(String key, int iconRes, String label, int order) {
    this.iconRes = iconRes;
    this.label = label;
    this.key = key;
    this.order = order;
  }
  
  public static String labelOf(String key){
	    SportType sportType = (SportType)registry.get(key);
	    // An unknown or null key gives an empty label, except "yoclubs" in any case, which has its
	    // own fixed label.
	    if (sportType == null){
	    	if(key != null && key.equalsIgnoreCase("yoclubs")) 
	    		return "官方";
	    	return "";
	    }
	    else
	      return sportType.getLabel();
	  }
  
  public static int iconOf(String key){
    SportType sportType = (SportType)registry.get(key);
    if (sportType == null){
    	if(key != null && key.equalsIgnoreCase("yoclubs"))
    		return R.drawable.yoclubs;
    	// Unknown keys fall back to a generic drawable, and "yoclubs" gets its own icon.
    	return R.drawable.abc_ic_clear_mtrl_alpha;
    } else
      return sportType.getIconRes();
  }
  
  /**
   * Returns a new list in ascending order, from badminton (0) to other (7). Sorting it does not
   * touch the registry.
   */
  public static List sortedValues(){
    Collection values = registry.values();
    ArrayList list = new ArrayList(values);
    
    Collections.sort(list, new SportTypeComparator());
    return list;
  }

  public static void registerAll(){
	SportType badminton = new SportType("badminton", R.drawable.badminton, "羽毛球", 0);
    SportType pingpong = new SportType("pingpong", R.drawable.pingpong, "乒乓球", 1);
    SportType football = new SportType("football", R.drawable.football, "足球", 2);
    SportType basketball = new SportType("basketball", R.drawable.basketball, "篮球", 3);
    SportType tennis = new SportType("tennis", R.drawable.tennis, "网球", 4);
    SportType billiard = new SportType("billiard", R.drawable.billiard, "台球", 5);
    SportType volleyball = new SportType("volleyball", R.drawable.volleyball, "排球", 6);
    SportType other = new SportType("other", R.drawable.other, "其他", 7);

    // The map is built after all eight entries exist and replaces any earlier registry.
    registry = new HashMap();
    
    registry.put(badminton.getKey(), badminton);
    registry.put(pingpong.getKey(), pingpong);
    registry.put(football.getKey(), football);
    registry.put(basketball.getKey(), basketball);
    registry.put(tennis.getKey(), tennis);
    registry.put(billiard.getKey(), billiard);
    registry.put(volleyball.getKey(), volleyball);
    registry.put(other.getKey(), other);
  }

  
  public String getLabel(){
    return this.label;
  }

  public int getIconRes(){  return this.iconRes; }

  public String getKey(){
    return this.key;
  }

}
