// Part of the API server stand-in (see ApiServer): a refused call, answered as
// {errorCode: code, errorMessge: message}.
package stub.api;

public class ApiError extends RuntimeException {

    final int code;

    public ApiError(String message) {
        this(1, message);
    }

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
