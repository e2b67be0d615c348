/*
 * Orders File objects by last-modified time, oldest first.
 */
package com.umeng.socialize.file;

import java.io.File;
import java.util.Comparator;

class FileTimeComparator
  implements Comparator
{

  @Override
  public int compare(Object first, Object second)
  {
    // Any argument that is not a File throws ClassCastException.
    return compareByModified((File)first, (File)second);
  }

  public int compareByModified(File first, File second)
  {
    // Times 100 and 200 give -1, equal times give 0, and 200 against 100 gives 1.
    return first.lastModified() <= second.lastModified() ? (first.lastModified() != second.lastModified() ? -1 : 0) : 1;
  }
}
