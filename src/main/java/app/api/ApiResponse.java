package app.api;

import java.util.List;

/**
 * An API answer whose data is a list.
 */
public class ApiResponse<T> extends ApiBody<List<T>> {
}
