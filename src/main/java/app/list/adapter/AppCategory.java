/*
 * Mutable row with public fields; equals and hashCode use title alone, so a HashSet keeps one row
 * per title.
 */
package app.list.adapter;

/**
 * One permission group row: its title, description and icon. Rows with the same title are equal,
 * so the permissions of one group share a single row.
 */
public class AppCategory {

    /**
     * Don't change title while the row is in a hashed set, because hashCode reads it.
     */
    public String title;
    public String description;
    public int iconRes;

    @Override
    public boolean equals(Object o) {
        return o instanceof AppCategory && java.util.Objects.equals(title, ((AppCategory) o).title);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(title);
    }
}
