/*
 * Orders likers by like time, oldest first. Any liker without a time sorts before every liker that
 * has one.
 */
package com.dalrerix.yoclubs.common;

import java.util.Comparator;

final class LikedAtComparator implements Comparator<Liker> {
    @Override
    public int compare(Liker p1, Liker p2) {
    	int result = 0;
    	// Two null dates compare equal.
    	if(p1.likedAt==null)
    		result = p2.likedAt==null ? 0 : -1;
    	else if(p2.likedAt==null)
    		result = +1;
    	else
    		result = p1.likedAt.compareTo(p2.likedAt);

        return result;
    }
}
