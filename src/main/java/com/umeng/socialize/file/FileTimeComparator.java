package com.umeng.socialize.file;

import java.io.File;
import java.util.Comparator;

class FileTimeComparator
  implements Comparator
{

  @Override
  public int compare(Object obj, Object obj1)
  {
    // Throws ClassCastException if either element is not a File.
    return compareByModified((File)obj, (File)obj1);
  }

  public int compareByModified(File file, File file1)
  {
    // Orders files oldest first; equal modification times compare as 0.
    return file.lastModified() <= file1.lastModified() ? (file.lastModified() != file1.lastModified() ? -1 : 0) : 1;
  }
}
