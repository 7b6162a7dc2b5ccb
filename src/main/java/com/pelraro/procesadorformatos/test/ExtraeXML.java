/*
 * Reads a text file line by line, where each line holds one XML document, and takes the
 * FolioConsulta and FolioConsultaOtorgante values plus every child element of the first Nombre
 * segment. It appends these as pipe-separated rows to an output text file. Parsing is done only
 * with indexOf and substring, so each line must contain these tags whole, without attributes. The
 * counter proc makes the first line also write a header row of tag names, and later lines write
 * data rows only, so all lines are expected to carry the same child tags in the same order.
 */
package com.pelraro.procesadorformatos.test;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class ExtraeXML {

	public static void main(String[] args)
	{
		String xml  = "";
		String separador = "|";
		String Header = "";
		String Registro = "";
		String fileName = "C:/cdc/2014/xmlOutput/Nombres.txt";
		String fileInput = "C:/cdc/2014/xmlOutput/cadenas.txt";		
		BufferedReader entrada = null;
		
		try {
			
		String folioCons = "";
		String folioConsOtor = "";
		String tagIni =  "";
		String tagFin = "";
		String segmento = "";
		String wrk = "";
		String tag = "";
		String valor = "";
		int proc=1;
		
			try {				
				File fEntrada = new File(fileInput);
				entrada = new BufferedReader(new FileReader(fEntrada));
				
				while((xml = entrada.readLine()) != null)
				{
					// The offset 15 is the length of "<FolioConsulta>", so the value starts right
					// after the opening tag. If the tag is absent, indexOf gives -1 and substring
					// throws, and the catch around the loop then stops reading all remaining
					// lines.
					folioCons=xml.substring(xml.indexOf("<FolioConsulta>")+15,xml.indexOf("</FolioConsulta>"));
					System.out.println("Llave Folio: " + folioCons);
					
					// The offset 24 is the length of "<FolioConsultaOtorgante>".
					folioConsOtor=xml.substring(xml.indexOf("<FolioConsultaOtorgante>")+24,xml.indexOf("</FolioConsultaOtorgante>"));
					System.out.println("Llave Folio Otor: " + folioConsOtor);
					
					tagIni = "<Nombre>";
					tagFin = "</Nombre>";
					
					
					Header = "folio" + separador + "folioOtorgante"+ separador; 
					Registro = folioCons + separador + folioConsOtor + separador;
					
					
					
					
					
					// Spans from the first "<Nombre>" to the end of the first "</Nombre>". For
					// "<Nombre><A>x</A></Nombre>", the two replaces below leave wrk as "<A>x</A>".
					segmento=xml.substring(xml.indexOf(tagIni),xml.indexOf(tagFin)+tagFin.length());
					System.out.println("Segmento Wrk: " + segmento);
					
					
					
					wrk = segmento.replace(tagIni, "");
					wrk = wrk.replace(tagFin, "");
					
					System.out.println(" Wrk: " + wrk);
					
					
					// Recorre cada etiqueta hija del segmento, tomando su nombre y su valor
					while (wrk.length()>0)
					{
						// Each pass reads the first remaining tag name and its text, then cuts wrk
						// after that closing tag. With "<A>x</A><B>y</B>", the first pass yields A
						// and x and leaves "<B>y</B>".
						tag=wrk.substring(wrk.indexOf("<") + 1, wrk.indexOf(">"));
						System.out.println("tag: " + tag);
						
						valor = wrk.substring(wrk.indexOf("<" + tag + ">")+ ("<" + tag + ">").length(),wrk.indexOf("</" + tag + ">"));
						
						if(proc == 1)
						{
							Header = Header + tag + separador;
						}
						
						Registro = Registro + valor + separador;
						
						System.out.println("valor: " + valor);
					
						wrk =  wrk.substring(wrk.indexOf("</" + tag + ">")+ ("</" + tag + ">").length(),wrk.length());
						
						
						System.out.println("New wrk: " + wrk);
						
						System.out.println("Length: " + wrk.length());
						
					}
					
					
					
					if(proc == 1)
					{
						FileWriter nuevo = null;
						try {
			             	 nuevo = new FileWriter(fileName,true);	            	
			                 // The writer appends, so a newline first separates this header from
			                 // text already in the file.
			                 if (new File(fileName).length() > 0) {
			                 	nuevo.write("\n");
			                 }
			                 nuevo.write(Header);
			                 nuevo.write("\n" + Registro );
			                 nuevo.close();
			            } catch (FileNotFoundException e) {
			               e.printStackTrace();
			            } catch (IOException e) {
			               e.printStackTrace();
			            } 
						
						proc++;
					}
					else
					{
						FileWriter nuevo = null;
						try {
			             	 nuevo = new FileWriter(fileName,true);	            	
			                 nuevo.write("\n" + Registro );
			                 nuevo.close();
			            } catch (FileNotFoundException e) {
			               e.printStackTrace();
			            } catch (IOException e) {
			               e.printStackTrace();
			            } 
					}					
					
					
				}
				
		
			
			} catch (Exception e) {
				e.printStackTrace();
			}	
			
			if (entrada != null) {
				try {
					entrada.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			System.out.println("Header: " + Header);
			System.out.println("Registro: " + Registro);
			
			
		}
		
		catch (Exception e)
		{
			e.printStackTrace();
			
		}

	}

}
