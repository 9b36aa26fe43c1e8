/*
 * Writes BMI results to a text file that starts with a fixed heading. Each save reopens the file
 * from scratch, so it holds only the latest result, and every step records its success or failure
 * in one shared flag that callers read afterwards.
 */
package bmicalc;

import java.io.FileWriter;

public class BMIFileWriter {
  
  private FileWriter fw;
  private boolean fileWriteError;
  private final String DEFAULT_FILE_NAME = "bmi.txt";
  private String fileName = DEFAULT_FILE_NAME;
  
  public BMIFileWriter(){
      // Creating and closing at once leaves a file that holds only the heading.
      createFile(DEFAULT_FILE_NAME);
      closeFile();
  }
  
  /**
   * The given name is kept, so saveBMI writes to it as well.
   */
  public BMIFileWriter(String fileName){
      this.fileName = fileName;
      createFile(fileName);
      closeFile();
  }
  
  public boolean getFileWriteError(){
    return fileWriteError;
  } 
  
  public void createFile(String fileName){
      try{
          fw = new FileWriter(fileName);
          fw.write("BMI Calculator\r\n\r\n");
          fileWriteError = false;
      }catch(Exception ex){
          fileWriteError = true;
      }
  }
      
  public void saveBMI(float pHeight, float pWeight, float bmi){
      try{
          // Reopening truncates the file and rewrites the heading before the result is added.
          createFile(fileName);
          fw.write("Height: " + pHeight + " cm" +
                   "\r\nWeight: " + pWeight + " Kg" +
                   "\r\nBMI: " + bmi + "\r\n\r\n");
          closeFile();
          fileWriteError = false;
      }catch(Exception ex){
          fileWriteError = true;
      }
  }
  
  public void closeFile(){
      try{
          fw.close();
          fileWriteError = false;
      }catch(Exception ex){
          fileWriteError = true;
      }      
  }
}
