/*
 * A shared Room statement that deletes WorkProgress rows. Mode 0 deletes the row for one bound
 * work_spec_id, and any other mode empties the whole table.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteWorkProgressQuery extends SharedSQLiteStatement {

    public final int mode;

    public DeleteWorkProgressQuery(RoomDatabase databaseBuilder, int mode) {
        super(databaseBuilder);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        // Only 0 selects the parameterised query, so callers must bind the id exactly when they
        // pass mode 0.
        switch (this.mode) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
