// Part of the API server stand-in (see ApiServer): answers one endpoint.
package stub.api;

public interface Handler {

    /** The reply: Reply.ok(..), Reply.list(..) or Reply.error(..); or throw ApiError. */
    Object handle(Request request);
}
