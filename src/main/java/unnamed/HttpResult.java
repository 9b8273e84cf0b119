package unnamed;

/**
 * Outcome of one call to the site: HttpSuccessResult with the parsed value, or HttpErrorResult.
 */
public abstract class HttpResult {
}
