package contract;

import providersettings.JobGroupItem;

/**
 * Listener of a job-group (expertise group) list row: handle gets the clicked row and its
 * position.
 */
public interface ContractHandler {
    void handle(JobGroupItem item, Integer position);
}
