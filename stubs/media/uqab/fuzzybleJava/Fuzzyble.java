// Stand-in for fuzzyble-java (com.github.fcat97:fuzzyble-java, not served by the registry): the
// database a fuzzy word index lives in, as the app's SQLite helpers implement it.
package media.uqab.fuzzybleJava;

public interface Fuzzyble {
    /** Runs a query; the caller closes the cursor. */
    SqlCursor onQuery(String sql);

    /** Runs a query with bound arguments; the caller closes the cursor. */
    SqlCursor onQuery(String sql, String[] args);

    /** Runs a statement, with bound arguments when binds is not null. */
    void onExecute(String sql, String[] binds);
}
