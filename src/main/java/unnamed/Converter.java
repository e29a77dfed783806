/*
 * Interface turning one HttpRequest into an HttpResponse through convert.
 */
package unnamed;

public interface Converter {
   HttpResponse convert(HttpRequest request);
}
