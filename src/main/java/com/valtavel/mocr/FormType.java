/*
 * Document types that OCR can recognise, each tied to a numeric recognition code.
 */
package com.valtavel.mocr;

public enum FormType
{
  IdCard2_Front(2),  IdCard2_Back(3),  IdCard2(0),  DrivingLicnese(5),  DriverCard(6),  Passport(13);
  
  private int code;
  
  private FormType(int code)
  {
    this.code = code;
  }
  
  public int getCode()
  {
    return this.code;
  }
  
  /**
   * Returns the code digits, not the constant name; Passport prints as "13".
   */
  public String toString()
  {
    return String.valueOf(this.code);
  }
  
  /**
   * Codes with no case, such as 0 for IdCard2 or 99, all fall back to IdCard2_Front.
   */
  public static FormType valueOfCode(int nRecogResult)
  {
    switch (nRecogResult)
    {
    case 2: 
      return IdCard2_Front;
    case 3: 
      return IdCard2_Back;
    case 5: 
      return DrivingLicnese;
    case 6: 
      return DriverCard;
    case 13: 
      return Passport;
    }
    return IdCard2_Front;
  }
}
