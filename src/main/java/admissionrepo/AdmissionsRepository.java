package admissionrepo;

import app.text2.ApiDateUtils;

/**
 * What the admission search screen keeps for its server calls: the date helper used to build and
 * read the request dates.
 */
public final class AdmissionsRepository {
    public final ApiDateUtils dateUtils = new ApiDateUtils();
}
