package com.quanoren.hcpaw.fss.api.model;

import com.google.common.base.MoreObjects;
import com.google.gson.annotations.SerializedName;
import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.exception.FssApiError;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.io.InputStreamReader;

public class ErrorMessage extends BaseFssApiResource
{
  /**
   * Throws the unchecked UnsupportedOperationException for versions below 211, unlike the create
   * methods.
   */
  public static Class<? extends ErrorMessage> getFssApiClass(FssApiVersion apiVersion)
  {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211))
    {
      return V211.class;
    }
    throw new UnsupportedOperationException("Unsupported API version");
  }
  
  public static ErrorMessage create(FssApiVersion apiVersion, FssApiError error, String description) throws AwUnsupportedApiVersionException
  {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211))
    {
      return new V211(error, description);
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");
  }
  
  /**
   * Skips the version check and always builds V211, so it needs no version and throws nothing
   * checked.
   */
  public static ErrorMessage createLatest(FssApiError error, String description)
  {
    return new ErrorMessage.V211(error, description);
  }
 
  /**
   * Fields are final, so an instance is fixed once built or read from JSON.
   */
  private final FssApiError error;
  @SerializedName("error_description")   // this field name is different than the description getter method
  private final String description;

  private ErrorMessage(FssApiError error, String description)
  {
    this.error = error;
    this.description = description;
  }
  
  public FssApiError getError()
  {
    return error;
  }
  
  public String getDescription()
  {
    return description;
  }

  @Override
  public String toString()
  {
    return MoreObjects.toStringHelper(ErrorMessage.class).
         add("error", error).
         add("description", description).
         toString();
  }  
  
  /**
   * Parses into the V211 layout; versions below 211 throw before anything is read from the reader.
   */
  public static ErrorMessage create(FssApiVersion apiVersion, InputStreamReader reader) throws AwJsonException, AwUnsupportedApiVersionException
  {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211))
    {
      return BaseFssApiResource.fromJson(apiVersion, reader, V211.class);
    }
    throw new AwUnsupportedApiVersionException("Unsupported API version");    
}

  /**
   * Validates this ErrorMessage object.  This currently does nothing and is provided for future use.  The parameters
   * are provided so that derived classes can run additional/more-specific validations.
   * 
   * @param fieldName the name of the field as known by json.  Can be null 
   * @param parent the parent object that contains this field
   * @throws AwJsonException is thrown if that types do not match.
   */
  @Override
 protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException
  {
    return;  // this function exists for future use
  }

  /**
   * The only subclass, so every ErrorMessage built here is a V211.
   */
  private static class V211 extends ErrorMessage
  {
    private V211(FssApiError error, String description)
    {
      super(error, description);
    }
  }
}
