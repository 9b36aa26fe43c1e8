/*
 * Turns a height in cm and a weight in kg into a body mass index and a weight band, and saves them
 * through a text file writer, returning its error flag.
 */
package bmicalc;

public class BMI {
  
  private float pHeight, pWeight, bmi;
  private BMIFileWriter bmifw = new BMIFileWriter();
  
  public void setPHeight(float pHeight){
    this.pHeight = pHeight;
  }
  
  public float getPHeight(){
    return pHeight;
  }
  
  public void setPWeight(float pWeight){
    this.pWeight = pWeight;
  }
  
  public float getPWeight(){
    return pWeight;
  }
  
  public void setBMI(float bmi){
    this.bmi = bmi;
  }
  
  public float getBMI(){
    return bmi;
  }
  
  // 0=underweight, 1=normal weight, 2=overweight, 3=obesity
  public int calculateBMI(){
    // Dividing by 10000 turns cm² into m², so 170 cm and 65 kg give 65 / 2.89 ≈ 22.5, band 1; zero
    // for both gives NaN, which matches no test and returns -1.
    bmi = pWeight / (pHeight * pHeight / 10000);    
    int retValue = -1; // -1 = error
    if(bmi<=18.5) retValue = 0;
    if(bmi>18.5 && bmi<=25) retValue = 1;
    if(bmi>25 && bmi<30) retValue = 2;
    if(bmi>=30) retValue = 3;
    return retValue;
  }
  
  public boolean saveBMI(){
      bmifw.saveBMI(pHeight, pWeight, bmi);
      return bmifw.getFileWriteError();
  }
  
  public boolean closeFile(){
      bmifw.closeFile();
      return bmifw.getFileWriteError();
  }
  
}
