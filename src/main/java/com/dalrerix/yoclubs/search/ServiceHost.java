/*
 * Declares an empty package-private class with no members.
 */
package com.dalrerix.yoclubs.search;

class ServiceHost {
}
