// Stand-in for fuzzyble-java (com.github.fcat97:fuzzyble-java, not served by the registry): the
// rows a Fuzzyble query returns.
package media.uqab.fuzzybleJava;

import java.io.Closeable;

public interface SqlCursor extends Closeable {
    String getString(int position);

    boolean moveToNext();

    int count();
}
