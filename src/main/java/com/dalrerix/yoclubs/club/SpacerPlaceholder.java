/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dalrerix.yoclubs.club;

class SpacerPlaceholder {
}
