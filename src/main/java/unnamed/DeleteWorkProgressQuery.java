package unnamed;

public final class DeleteWorkProgressQuery extends SharedQueryStatement {

    public final int mode;

    public DeleteWorkProgressQuery(DatabaseBuilder databaseBuilder, int mode) {
        super(databaseBuilder);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        // Mode 0 deletes progress for one work spec bound to the parameter; any other mode clears
        // the whole table.
        switch (this.mode) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
