/*
 * Single-method contract that builds a RequestResult from a RequestConfig.
 */
package unnamed;

public interface RequestFactory {
    RequestResult create(RequestConfig requestConfig);
}
