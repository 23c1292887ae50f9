package clubserver;

/**
 * Part of the club server replacement (stubs/server). Thrown by a handler to answer
 * {"error": message} with a 4xx status, the shape the app reads through Utils.getErrorResponse.
 */
public class ApiError extends RuntimeException {

    private final int status;

    public ApiError(int status, String message) {
        super(message);
        this.status = status;
    }

    public int status() {
        return status;
    }

    public static ApiError badRequest(String message) {
        return new ApiError(400, message);
    }

    public static ApiError notFound(String message) {
        return new ApiError(404, message);
    }

    public static ApiError unprocessable(String message) {
        return new ApiError(422, message);
    }
}
