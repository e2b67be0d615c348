// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate (the map has no tiles to move; a type only).
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
