/*
 * Sorts SportType values by ascending order by subtraction. compare casts both arguments, so a
 * value that is not a SportType throws a ClassCastException.
 */
package com.dalrerix.yoclubs.model;

import java.util.Comparator;

final class SportTypeComparator implements Comparator
{
  public int compareOrder(SportType first, SportType second)
  {
    return first.order - second.order;
  }
  
  @Override
  public int compare(Object first, Object second){    return compareOrder((SportType)first, (SportType)second);  }
}
