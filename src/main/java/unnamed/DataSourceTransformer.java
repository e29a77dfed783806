/*
 * Contract for turning a DataSource3 into a TransformOutput.
 */
package unnamed;

public interface DataSourceTransformer {
    TransformOutput transform(DataSource3 dataSource3);
}
