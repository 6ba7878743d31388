package webresource

/**
 * A web request passed along an interceptor chain (intercept.Interceptor.Chain).
 */
interface IWebResourceRequest
