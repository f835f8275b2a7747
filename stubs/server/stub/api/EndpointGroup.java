// Part of the API server stand-in (see ApiServer): a group of endpoints, registered when the
// server is made.
package stub.api;

public interface EndpointGroup {

    void register(ApiServer server);
}
